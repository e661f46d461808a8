/*
 * Logs in through the login screen and fills each publish form, checking the validation toasts in
 * order, the popup pickers, and that a successful post opens the matching list page with the new
 * title. setUp sends all HTTP through StubServer with Host.server. login first registers the
 * account through direct RequestDao posts, reading the SMS code that StubServer recorded. The
 * popup helpers act on the most recently shown PopupWindow, and each tap or press drains the main
 * looper so handlers posted by the forms run before the next assertion.
 */
package com.brilalio.introduced_info;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brilalio.Host;
import com.brilalio.dao.RequestDao;
import com.brilalio.login.LoginActivity;
import com.brilalio.main.MainActivity;
import com.brilalio.main.R;
import com.brilalio.sswp.ChooseAddActivity;
import com.brilalio.sswp.OfficeRentalActivity;
import com.brilalio.sswp.PlantRentalActivity;
import com.brilalio.sswp.ShopTransferActivity;
import com.brilalio.sswp.WantedActivity;
import com.brilalio.util.Base64Util;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** 发布页的入口和四张发布表单：类型、分类弹窗、四级地区、检查、带会话的提交、列表里出现新信息。 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
	/**
	 * PWD is sent Base64-encoded when registering, while the login screen is given it as plain
	 * text.
	 */
	static final String PHONE = "13712347700", PWD = "fabu77";
	private MainActivity main;

	@Before
	public void setUp() {
		Host.server();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.introduced_info).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String post(String path, RequestParams p) {
		// The one-element array lets the lambda store the reply. The Handler callback returns true
		// once a non-null body arrives, and waitUntil polls for that.
		String[] r = { null };
		RequestDao.httpPost("http://www.storefinder.example/Api/" + path, p,
				new Handler(Looper.getMainLooper(), m -> (r[0] = (String) m.obj) != null), "end", null, RuntimeEnvironment.getApplication());
		Host.waitUntil(() -> r[0] != null);
		return r[0];
	}

	/** 短信验证码注册（已注册时服务器拒绝，无妨），再由登录页登录 */
	static void login() {
		RequestParams p = new RequestParams();
		p.addBodyParameter("phone", PHONE);
		p.addBodyParameter("type", "1");
		post("SMS/sendSMS", p);
		p = new RequestParams();
		p.addBodyParameter("user_accounts", PHONE);
		p.addBodyParameter("user_password", Base64Util.encodeToBase64(PWD));
		p.addBodyParameter("passwordConfirm", Base64Util.encodeToBase64(PWD));
		// lastCode reads the code that StubServer recorded for this phone and type 1 when it
		// handled the SMS request above, so the two posts must run in this order.
		p.addBodyParameter("code", StubServer.lastCode(PHONE, "1"));
		post("User/register", p);
		LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(l, R.id.login_phone, PHONE);
		type(l, R.id.login_pwd, PWD);
		l.findViewById(R.id.login_button).performClick();
		// Waits until the login screen finishes, which the tests take as a successful login.
		Host.waitUntil(l::isFinishing);
	}

	/**
	 * Entry clicks are made on main, so the form is built from the intent that main started.
	 */
	private <T extends Activity> T open(int entry, Class<T> cls) {
		main.findViewById(entry).performClick();
		Intent i = shadowOf(main).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static PopupWindow pop() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/**
	 * Row clicks go through performItemClick with a null view, and both the position and the id
	 * are pos.
	 */
	static void tap(int list, int pos) {
		((ListView) pop().getContentView().findViewById(list)).performItemClick(null, pos, pos);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void press(int id) {
		pop().getContentView().findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Used for the forms' check messages: the text is taken from the R.id.text view inside the
	 * latest toast's view.
	 */
	static String alert() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
	}

	/** 提交成功后打开的列表页里出现这条标题 */
	static void listed(Activity form, Class<? extends Activity> cls, int list, String title) {
		// The form starts the list page only after its post is answered, so the code first waits
		// for a started intent and then consumes it.
		Host.waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
		Intent i = shadowOf(form).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		// 别的测试 5 秒内取过同一列表时，GET 会由缓存回答
		((Map) ReflectionHelpers.getStaticField(HttpUtils.class, "CACHE")).clear();
		ListView lv = (ListView) Robolectric.buildActivity(cls, i).setup().get().findViewById(list);
		Host.waitUntil(() -> {
			ListAdapter ad = lv.getAdapter();
			// The list's adapter items are Maps, and the wait ends when one has a title equal to
			// the posted title.
			for (int k = 0; ad != null && k < ad.getCount(); k++)
				if (ad.getItem(k) instanceof Map && title.equals(((Map) ad.getItem(k)).get("title")))
					return true;
			return false;
		});
	}

	@Test
	public void tabSendsLoggedOutUserToLoginAndLoggedInUserToEachForm() {
		// Before login, the plant entry opens LoginActivity instead of the form.
		main.findViewById(R.id.plant_intr).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		login();
		int[] entries = { R.id.trans_intr, R.id.choose_intr, R.id.srent_intr, R.id.orent_intr, R.id.plant_intr };
		// trans_intr and srent_intr both lead to ShopReleaseActivity.
		Class<?>[] forms = { ShopReleaseActivity.class, WantedActivity.class, ShopReleaseActivity.class,
				OfficeIntroducedActivity.class, PlantIntroducedActivity.class };
		for (int k = 0; k < entries.length; k++) {
			main.findViewById(entries[k]).performClick();
			Intent i = shadowOf(main).getNextStartedActivity();
			assertEquals(forms[k].getName(), i.getComponent().getClassName());
			if (entries[k] == R.id.srent_intr) {
				// 出租入口打开的表单没有"转让"一项
				assertEquals(View.GONE, Robolectric.buildActivity(ShopReleaseActivity.class, i).setup().get()
						.findViewById(R.id.release).getVisibility());
			}
		}
	}

	@Test
	public void shopFormPicksCategoryAndStreetAndPosts() {
		login();
		ShopReleaseActivity s = open(R.id.trans_intr, ShopReleaseActivity.class);
		// An empty form fails the first check, which is the category.
		s.findViewById(R.id.submit).performClick();
		assertEquals("请选择业态", alert());
		// list_sort is filled asynchronously, so the sort popup is opened only after that field is
		// non-null.
		Host.waitUntil(() -> ReflectionHelpers.getField(s, "list_sort") != null);
		s.findViewById(R.id.sort).performClick();
		// Root row 0 and then sub row 1 choose 快餐小吃, which assign confirms.
		tap(R.id.root_listview1, 0);
		tap(R.id.sub_listview1, 1);
		press(R.id.assign);
		assertEquals("快餐小吃", text(s, R.id.sort));
		s.findViewById(R.id.submit).performClick();
		assertEquals("请选择区域", alert());
		s.findViewById(R.id.area).performClick();
		tap(R.id.shoppop_listview, 0);
		tap(R.id.city_listview, 0);
		tap(R.id.district_listview, 0);
		// Street row 1 of the first district is 蛇口街道. A district that has streets needs assign to
		// close the popup.
		tap(R.id.street_listview, 1);
		press(R.id.assign);
		assertFalse(pop().isShowing());
		assertEquals("蛇口街道", text(s, R.id.area));
		// sold hides the payment row, while release shows it and turns its label to the highlight
		// colour.
		s.findViewById(R.id.sold).performClick();
		assertEquals(View.GONE, s.findViewById(R.id.payment).getVisibility());
		s.findViewById(R.id.release).performClick();
		assertEquals(View.VISIBLE, s.findViewById(R.id.payment).getVisibility());
		assertEquals(Color.parseColor("#e73550"), ((TextView) s.findViewById(R.id.release_txt)).getCurrentTextColor());
		type(s, R.id.area1, "60");
		type(s, R.id.rent1, "120");
		type(s, R.id.phones, "12345678901");
		type(s, R.id.kname, "周先生");
		type(s, R.id.title, "蛇口快餐铺转让七号");
		type(s, R.id.ribe, "临街");
		// With release chosen, the missing transfer amount is reported before the phone number,
		// which is still invalid.
		s.findViewById(R.id.submit).performClick();
		assertEquals("请填写转让金", alert());
		type(s, R.id.release_1, "5");
		s.findViewById(R.id.submit).performClick();
		assertEquals("请输入正确的手机号码", alert());
		type(s, R.id.phones, "13712347701");
		s.findViewById(R.id.submit).performClick();
		// Success opens ShopTransferActivity, where the new title must appear, and the form's
		// success toast is checked after that.
		listed(s, ShopTransferActivity.class, R.id.content_view, "蛇口快餐铺转让七号");
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void officeFormPicksPropertyAndStreetlessDistrictAndPosts() {
		login();
		OfficeIntroducedActivity o = open(R.id.orent_intr, OfficeIntroducedActivity.class);
		o.findViewById(R.id.osubmit).performClick();
		assertEquals("请选择物业类型", alert());
		// Waits for the property-type list before opening its popup.
		Host.waitUntil(() -> ReflectionHelpers.getField(o, "list") != null);
		o.findViewById(R.id.oproperty).performClick();
		// A single tap on main_listview sets the field: row 1 is 商住楼.
		tap(R.id.main_listview, 1);
		assertEquals("商住楼", text(o, R.id.oproperty));
		type(o, R.id.obuilding, "宝安大厦");
		o.findViewById(R.id.oadd).performClick();
		tap(R.id.shoppop_listview, 0);
		tap(R.id.city_listview, 0);
		// District row 2 has no streets, so this tap closes the popup and fills in the district.
		tap(R.id.district_listview, 2);
		assertFalse(pop().isShowing());
		assertEquals("宝安区", text(o, R.id.oadd));
		o.findViewById(R.id.osold).performClick();
		type(o, R.id.oarea, "200");
		type(o, R.id.omoney, "300");
		// A ten-digit number makes the office form's phone check report 电话号码有误.
		type(o, R.id.ophone, "1371234770");
		type(o, R.id.otitle, "宝安大厦商住办公出售七号");
		o.findViewById(R.id.osubmit).performClick();
		assertEquals("电话号码有误", alert());
		type(o, R.id.ophone, "13712347702");
		o.findViewById(R.id.osubmit).performClick();
		listed(o, OfficeRentalActivity.class, R.id.ocontent_view, "宝安大厦商住办公出售七号");
		// The office form finishes itself after a successful post.
		assertTrue(o.isFinishing());
	}

	// 三张表单的地区弹窗：退一级显示上一级的列表，再选的街道就是填上的那条；再打开从头选；省一级直接确定后照样能点选
	@Test
	public void regionPickerStepsBackStartsAfreshAndFollowsTaps() {
		login();
		int[] entries = { R.id.trans_intr, R.id.orent_intr, R.id.plant_intr };
		int[] fields = { R.id.area, R.id.oadd, R.id.add };
		Class[] forms = { ShopReleaseActivity.class, OfficeIntroducedActivity.class, PlantIntroducedActivity.class };
		// The same steps run for each of the three forms that share the region picker, each
		// checked against its own field id.
		for (int k = 0; k < entries.length; k++) {
			Activity f = open(entries[k], forms[k]);
			f.findViewById(fields[k]).performClick();
			tap(R.id.shoppop_listview, 0);// 广东省
			tap(R.id.city_listview, 0);// 深圳市
			press(R.id.away);
			View c = pop().getContentView();
			assertEquals(View.VISIBLE, c.findViewById(R.id.city_listview).getVisibility());
			assertEquals(View.GONE, c.findViewById(R.id.district_listview).getVisibility());
			// Tapping the first city again reopens its district list.
			tap(R.id.city_listview, 0);
			tap(R.id.district_listview, 1);// 福田区
			tap(R.id.street_listview, 0);// 华富街道
			press(R.id.assign);
			assertFalse(pop().isShowing());
			assertEquals("华富街道", text(f, fields[k]));
			f.findViewById(fields[k]).performClick();
			tap(R.id.shoppop_listview, 0);
			tap(R.id.city_listview, 0);
			tap(R.id.district_listview, 2);// 宝安区没有街道
			assertEquals("宝安区", text(f, fields[k]));
			// Reopening after a district was chosen still starts at the provinces: assign takes
			// the first province, then taps pick city 1, its first district and its first street.
			f.findViewById(fields[k]).performClick();
			press(R.id.assign);// 广东省
			tap(R.id.city_listview, 1);// 广州市
			tap(R.id.district_listview, 0);// 天河区
			tap(R.id.street_listview, 0);
			press(R.id.assign);
			assertEquals("石牌街道", text(f, fields[k]));
		}
	}

	@Test
	public void plantFormConfirmsFirstEntriesAndPosts() {
		login();
		PlantIntroducedActivity p = open(R.id.plant_intr, PlantIntroducedActivity.class);
		// away at province level closes the popup and leaves the field empty.
		p.findViewById(R.id.add).performClick();
		press(R.id.away);
		assertFalse(pop().isShowing());
		assertEquals("", text(p, R.id.add));
		p.findViewById(R.id.add).performClick();
		press(R.id.assign);
		press(R.id.assign);
		press(R.id.assign);
		// Three presses reach the street level, which stays open until the fourth press.
		assertTrue(pop().isShowing());
		press(R.id.assign);
		assertFalse(pop().isShowing());
		assertEquals("粤海街道", text(p, R.id.add));
		p.findViewById(R.id.sold).performClick();
		type(p, R.id.earea, "1200");
		// With earea filled but no money, the amount check fires first.
		p.findViewById(R.id.submit).performClick();
		assertEquals("请输入金额", alert());
		type(p, R.id.money, "900");
		type(p, R.id.phones, "13712347703");
		type(p, R.id.kname, "吴先生");
		type(p, R.id.title, "粤海街道厂房出售七号");
		p.findViewById(R.id.submit).performClick();
		listed(p, PlantRentalActivity.class, R.id.pcontent_view, "粤海街道厂房出售七号");
	}

	@Test
	public void wantedFormPicksTypeAndAreaAndPosts() {
		login();
		WantedActivity w = open(R.id.choose_intr, WantedActivity.class);
		// The wanted form's type list arrives asynchronously in list2, so the test waits before
		// opening the supply popup.
		Host.waitUntil(() -> ReflectionHelpers.getField(w, "list2") != null);
		w.findViewById(R.id.supply).performClick();
		// These pickers are two-level root and sub lists, and the sub tap alone fills the field
		// without assign.
		tap(R.id.root_listview, 0);
		tap(R.id.sub_listview, 2);
		assertEquals("商铺", text(w, R.id.supply));
		w.findViewById(R.id.add).performClick();
		tap(R.id.root_listview, 0);
		tap(R.id.sub_listview, 1);
		assertEquals("蛇口街道", text(w, R.id.add));
		type(w, R.id.title, "求租蛇口小吃铺七号");
		type(w, R.id.area1, "30");
		type(w, R.id.area2, "60");
		type(w, R.id.rent1, "3000");
		type(w, R.id.rent2, "6000");
		// A seven-digit phone number triggers the format message.
		type(w, R.id.phones, "1371234");
		type(w, R.id.kname, "郑女士");
		w.findViewById(R.id.submit).performClick();
		assertEquals("请输入正确的手机号码", alert());
		type(w, R.id.phones, "13712347704");
		w.findViewById(R.id.submit).performClick();
		listed(w, ChooseAddActivity.class, R.id.choose_listview, "求租蛇口小吃铺七号");
	}

	@Test
	public void postWithoutLoginIsRefused() {
		// The activity is built without logging in, and the four assign presses fill in the first
		// street, so only the server's login check can refuse the post.
		PlantIntroducedActivity p = Robolectric.buildActivity(PlantIntroducedActivity.class).setup().get();
		p.findViewById(R.id.add).performClick();
		press(R.id.assign);
		press(R.id.assign);
		press(R.id.assign);
		press(R.id.assign);
		type(p, R.id.earea, "100");
		type(p, R.id.money, "100");
		type(p, R.id.phones, "13712347705");
		type(p, R.id.kname, "未登录");
		type(p, R.id.title, "未登录的厂房");
		p.findViewById(R.id.submit).performClick();
		Host.waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
		// No list page is started after the refusal.
		assertNull(shadowOf(p).getNextStartedActivity());
	}
}
