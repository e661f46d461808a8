/*
 * Robolectric tests for the listing screens reached from the home page: the transfer-price menu
 * and its four lists, the wanted list, the new-listings page and the details page. Static helpers
 * chain the navigation (home, next, menu) and wait for a list to take a fresh adapter with a given
 * row count (rows). Others open filter popups and pick rows in them (open, pick), or drive the
 * pull-to-refresh layout with synthetic touch events (drag, touch, pullUp, pullDown). Lists load
 * asynchronously from the server started in setUp, so row checks wait through Host.waitUntil
 * rather than asserting at once.
 */
package com.brilalio.sswp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brilalio.Host;
import com.brilalio.RefreshAndLoad.PullToRefreshLayout;
import com.brilalio.login.LoginActivity;
import com.brilalio.main.MainActivity;
import com.brilalio.dao.RequestDao;
import com.brilalio.main.R;
import com.brilalio.util.Base64Util;
import com.lidroid.xutils.http.RequestParams;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	@Before
	public void setUp() {
		Host.server();
	}

	// 首页按钮打开的页面
	static Activity home(int button) {
		// Each call builds a fresh MainActivity, so navigation never carries state from a previous
		// page. The caller reads the started intent from the returned activity.
		MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
		m.findViewById(button).performClick();
		return m;
	}

	static <T extends Activity> T next(Activity from, Class<T> c) {
		// This is the last intent the activity started. If the click started nothing it is null,
		// and the component lookup fails with a NullPointerException.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(c, i).setup().get();
	}

	static Activity menu(int button, Class<? extends Activity> c) {
		// Every list under the transfer-price menu is reached the same way: home button, then menu
		// button, then the started list activity.
		TransferPriceActivity t = next(home(R.id.first_page_yjzr), TransferPriceActivity.class);
		t.findViewById(button).performClick();
		return next(t, c);
	}

	// 等列表换上新的适配器并有 n 行
	static ListView rows(Activity a, int id, ListAdapter old, int n) {
		ListView lv = (ListView) a.findViewById(id);
		// Comparing adapter identity as well as count keeps a stale adapter with the same row
		// count from passing. Pass null as old when any adapter will do.
		Host.waitUntil(() -> lv.getAdapter() != null && lv.getAdapter() != old && lv.getAdapter().getCount() == n);
		return lv;
	}

	static String text(ListView lv, int row, int id) {
		// getView is called with no recycled view, so any row can be read even if it is not laid
		// out on screen.
		return ((TextView) lv.getAdapter().getView(row, null, lv).findViewById(id)).getText().toString();
	}

	// 点开筛选框，条件数据到了才会弹出；pick 在弹出框的列表 list 上点第 row 行
	static void open(View filter) {
		// The popup appears only once its filter data has arrived, so the click is retried inside
		// the wait until the latest popup differs from the one recorded before.
		PopupWindow old = popup();
		Host.waitUntil(() -> {
			filter.performClick();
			return popup() != old;
		});
	}

	static PopupWindow popup() {
		// This is the most recent popup shown anywhere in the application, as Robolectric's
		// application shadow records it.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	static void pick(int list, int row) {
		// The row is picked from whichever popup was shown last, so open must come first.
		ListView lv = (ListView) popup().getContentView().findViewById(list);
		lv.performItemClick(null, row, row);
	}

	static Intent details(ListView lv, int row) {
		lv.performItemClick(null, row, row);
		// Rows are clicked without a touch, and the activity is taken from the list's context,
		// which is why this works for any list page.
		Intent i = shadowOf((Activity) lv.getContext()).getNextStartedActivity();
		assertEquals(ShopDetailsActivity.class.getName(), i.getComponent().getClassName());
		return i;
	}

	// 拉动：先等上一次刷新或加载的结果收起，再在 y 的各点依次按下、移动；松手另由 touch(ACTION_UP)
	static void drag(View p, float... ys) {
		// Three seconds of idling lets the previous refresh or load result retract, so the new
		// gesture starts from the rest position.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		for (int i = 0; i < ys.length; i++)
			touch(p, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, ys[i]);
	}

	static void touch(View p, int action, float y) {
		long t = SystemClock.uptimeMillis();
		// The down time and event time are both now, x is fixed at 100 and the meta state is 0, so
		// only y changes between events.
		p.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, y, 0));
	}

	// 各行该文字，去掉重复的
	static Set<String> texts(ListView lv, int id) {
		// The set collapses duplicates, so its size equals the row count only when every row's
		// text is distinct.
		Set<String> t = new HashSet<>();
		for (int i = 0; i < lv.getCount(); i++)
			t.add(text(lv, i, id));
		return t;
	}

	// 拉到底再上拉，松手
	static void pullUp(View p, ListView lv) {
		// The list must sit on its last row for the upward drag to count as load-more. The points
		// go from 350 to 50, a 300-pixel pull.
		toBottom(lv);
		drag(p, 350, 300, 250, 150, 50);
		touch(p, MotionEvent.ACTION_UP, 50);
	}

	// 回到顶再下拉，松手
	static void pullDown(View p, ListView lv) {
		// From the top row, the points go from 50 to 350, a 300-pixel downward pull.
		lv.setSelection(0);
		drag(p, 50, 100, 150, 250, 350);
		touch(p, MotionEvent.ACTION_UP, 350);
	}

	static void toBottom(ListView lv) {
		// On an empty list this passes -1.
		lv.setSelection(lv.getCount() - 1);
	}

	static String state(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void transferPriceMenuOpensTheFourLists() {
		TransferPriceActivity t = next(home(R.id.first_page_yjzr), TransferPriceActivity.class);
		// b and c are parallel, so index i pairs a menu button with the list activity it must
		// start.
		int[] b = { R.id.shop_tran, R.id.shop_rent, R.id.office_rent, R.id.factory_rent };
		Class<?>[] c = { ShopTransferActivity.class, ShopRentActivity.class, OfficeRentalActivity.class, PlantRentalActivity.class };
		for (int i = 0; i < b.length; i++) {
			t.findViewById(b[i]).performClick();
			assertEquals(c[i].getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());
		}
		t.findViewById(R.id.trback).performClick();
		assertTrue(t.isFinishing());
	}

	// 上拉之后区域筛选从第 1 页起；再选租金、行业，前面的条件都保留
	@Test
	public void shopTransferKeepsEachFilterWhenAnotherIsPicked() {
		Activity a = menu(R.id.shop_tran, ShopTransferActivity.class);
		// The first page of the transfer list has 7 rows. A pull-up then loads more before any
		// filter is applied.
		ListView lv = rows(a, R.id.content_view, null, 7);
		pullUp(a.findViewById(R.id.refresh_view), lv);
		Host.waitUntil(() -> lv.getCount() > 7);
		open(a.findViewById(R.id.add));
		pick(R.id.root_listview, 1);// 福田区
		pick(R.id.sub_listview, 0);// 华富街道
		// Each filter step passes the current adapter, so the wait ends only when a new result set
		// replaces it. That gives 2 rows after the district pick, then 1 after the rent pick.
		ListView f = rows(a, R.id.content_view, lv.getAdapter(), 2);
		assertEquals("福田区华富街道", text(f, 1, R.id.shop_add));
		open(a.findViewById(R.id.rental));
		pick(R.id.main_listview, 2);// 6000-10000元
		rows(a, R.id.content_view, f.getAdapter(), 1);
		assertEquals("华富街道奶茶店转让", text(f, 0, R.id.shop_title));
		assertEquals("35平米", text(f, 0, R.id.shop_size));
		assertEquals("6500元/月", text(f, 0, R.id.shop_money));
		// Rows in this list open details with type 1 and the listing id as nameid.
		Intent d = details(f, 0);
		assertEquals("1", d.getStringExtra("type"));
		assertEquals("1004", d.getStringExtra("nameid"));
		open(a.findViewById(R.id.stype));
		pick(R.id.root_listview, 1);// 零售百货
		pick(R.id.sub_listview, 1);// 服装鞋帽
		// A third, industry filter on top of the other two leaves 0 rows and the no-data toast.
		rows(a, R.id.content_view, f.getAdapter(), 0);
		assertEquals("暂无相关数据", ShadowToast.getTextOfLatestToast());
	}

	// 出租列表：只有出租的，每页 apinum 2 条，上拉接下一页，刷新回第 1 页；上拉后筛选从第 1 页起，刷新保留筛选；面积、租金筛选叠加；打开的详情（type 5）读出分享图片后显示
	@Test
	public void shopRentFiltersAndOpensRentDetails() {
		Activity a = menu(R.id.shop_rent, ShopRentActivity.class);
		// Rent pages hold 2 rows, so one pull-up reaches 3 rows in total, the last page holding a
		// single row.
		ListView lv = rows(a, R.id.content_view, null, 2);
		View p = a.findViewById(R.id.refresh_view);
		pullUp(p, lv);
		Host.waitUntil(() -> lv.getCount() == 3);
		Set<String> t = texts(lv, R.id.shop_title);
		// Three distinct titles show the appended page repeats nothing already listed.
		assertEquals(3, t.size());
		assertTrue(t.toString(), t.stream().allMatch(x -> x.endsWith("出租")));
		pullDown(p, lv);
		// Pull-down goes back to the first page's 2 rows, not the 3 already shown.
		rows(a, R.id.content_view, lv.getAdapter(), 2);
		pullUp(p, lv);
		Host.waitUntil(() -> lv.getCount() == 3);
		open(a.findViewById(R.id.area));
		pick(R.id.main_listview, 3);// 200-500平米
		rows(a, R.id.content_view, lv.getAdapter(), 1);
		pullDown(p, lv);
		rows(a, R.id.content_view, lv.getAdapter(), 1);
		assertEquals("石牌街道培训场地出租", text(lv, 0, R.id.shop_title));
		assertEquals("30000元/月", text(lv, 0, R.id.shop_money));
		Intent i = details(lv, 0);
		assertEquals("5", i.getStringExtra("type"));
		// The details page is built from the rent list's intent. The name field filling in shows
		// that a type 5 listing loads.
		ShopDetailsActivity d = Robolectric.buildActivity(ShopDetailsActivity.class, i).setup().get();
		Host.waitUntil(() -> state(d, R.id.name).equals("陈刚"));
		// The next popup is opened on the list activity, not on the details page just built.
		open(a.findViewById(R.id.rental));
		pick(R.id.main_listview, 0);// 3000元以下：面积仍是 200-500，故无
		rows(a, R.id.content_view, lv.getAdapter(), 0);
		assertEquals("暂无相关数据", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void officeListFiltersByTypeDistrictAndRent() {
		Activity a = menu(R.id.office_rent, OfficeRentalActivity.class);
		ListView lv = (ListView) a.findViewById(R.id.ocontent_view);
		// The office list's start size is not pinned, only at least 4 rows. The pull-up must then
		// report no more data, so all rows fit on one page.
		Host.waitUntil(() -> lv.getAdapter() != null && lv.getCount() >= 4);
		pullUp(a.findViewById(R.id.refresh_view), lv);
		Host.waitUntil(() -> "没有更多的数据了".equals(ShadowToast.getTextOfLatestToast()));
		open(a.findViewById(R.id.otype));
		pick(R.id.main_listview, 0);// 租赁
		// Each pick narrows the previous result, from 3 rows to 1 and then to 0.
		rows(a, R.id.ocontent_view, lv.getAdapter(), 3);
		open(a.findViewById(R.id.oadd));
		pick(R.id.root_listview, 1);// 福田区
		pick(R.id.sub_listview, 0);// 华富街道
		rows(a, R.id.ocontent_view, lv.getAdapter(), 1);
		assertEquals("华富精装小户型办公室", text(lv, 0, R.id.shop_title));
		assertEquals("9000元/月", text(lv, 0, R.id.shop_money));
		assertEquals("2", details(lv, 0).getStringExtra("type"));
		open(a.findViewById(R.id.orental));
		pick(R.id.main_listview, 0);// 3000元以下
		rows(a, R.id.ocontent_view, lv.getAdapter(), 0);
		assertEquals("暂无相关数据", ShadowToast.getTextOfLatestToast());
	}

	// 厂房：上拉之后需求筛选从第 1 页起；筛出空列表时条件全部复原
	@Test
	public void plantListFiltersAndResetsWhenNothingMatches() {
		Activity a = menu(R.id.factory_rent, PlantRentalActivity.class);
		// The plant list starts at 3 rows, and its one pull-up finds no further page.
		ListView lv = rows(a, R.id.pcontent_view, null, 3);
		pullUp(a.findViewById(R.id.refresh_view), lv);
		Host.waitUntil(() -> "没有更多的数据了".equals(ShadowToast.getTextOfLatestToast()));
		open(a.findViewById(R.id.stype));
		pick(R.id.root_listview, 0);// 租赁
		pick(R.id.sub_listview, 1);// 仓库
		rows(a, R.id.pcontent_view, lv.getAdapter(), 1);
		assertEquals("宝安区物流仓库出租", text(lv, 0, R.id.shop_title));
		assertEquals("30000元/月", text(lv, 0, R.id.shop_money));
		assertEquals("3", details(lv, 0).getStringExtra("type"));
		open(a.findViewById(R.id.area));
		pick(R.id.main_listview, 4);// 500-1000平米
		rows(a, R.id.pcontent_view, lv.getAdapter(), 0);
		// After the empty result, picking the largest area band brings back all 3 rows. So the
		// earlier type filter no longer applies.
		assertEquals("暂无相关数据", ShadowToast.getTextOfLatestToast());
		open(a.findViewById(R.id.area));
		pick(R.id.main_listview, 5);// 1000平米以上，需求已复原
		rows(a, R.id.pcontent_view, lv.getAdapter(), 3);
		open(a.findViewById(R.id.add));
		pick(R.id.root_listview, 0);// 南山区
		pick(R.id.sub_listview, 1);// 蛇口街道
		rows(a, R.id.pcontent_view, lv.getAdapter(), 1);
		assertEquals("蛇口工业区标准厂房出租", text(lv, 0, R.id.shop_title));
	}

	@Test
	public void wantedListFiltersByTypeAndDistrict() {
		// The wanted list has its own home button and does not go through the transfer menu.
		Activity a = next(home(R.id.first_page_ysxz), ChooseAddActivity.class);
		ListView lv = (ListView) a.findViewById(R.id.choose_listview);
		Host.waitUntil(() -> lv.getAdapter() != null && lv.getCount() >= 3);
		pullUp(a.findViewById(R.id.refresh_view), lv);
		Host.waitUntil(() -> "没有更多的数据了".equals(ShadowToast.getTextOfLatestToast()));
		open(a.findViewById(R.id.choose_type));
		pick(R.id.root_listview, 1);// 买卖
		pick(R.id.sub_listview, 0);// 厂房
		rows(a, R.id.choose_listview, lv.getAdapter(), 1);
		assertEquals("求购天河区厂房", text(lv, 0, R.id.choose_title));
		// Wanted rows use their own layout ids (choose_*), so the type, area and price are read
		// from different views than shop rows.
		assertEquals("买卖：厂房", text(lv, 0, R.id.choose_type));
		assertEquals("1000-3000平米", text(lv, 0, R.id.choose_area));
		assertEquals("500-1500", text(lv, 0, R.id.choose_price));
		Intent d = details(lv, 0);
		assertEquals("4", d.getStringExtra("type"));
		assertEquals("4003", d.getStringExtra("nameid"));
		open(a.findViewById(R.id.choose_add));
		pick(R.id.root_listview, 1);// 福田区
		pick(R.id.sub_listview, 1);// 沙头街道：类型仍是买卖厂房，故无
		rows(a, R.id.choose_listview, lv.getAdapter(), 0);
	}

	// 新房源：上拉之后换到全国（native 5）从第 1 页起，再换类别，再回本地；打开详情带类别
	@Test
	public void shopsNotesSwitchesCategoriesAndNativeFilter() {
		Activity a = next(home(R.id.cjdt1), ShopsNotesActivity.class);
		// The new-listings page shows 5 rows per page, so one pull-up gives 10.
		ListView lv = rows(a, R.id.content_view, null, 5);
		pullUp(a.findViewById(R.id.refresh_view), lv);
		Host.waitUntil(() -> lv.getCount() == 10);
		// Switching to the nationwide source replaces the list with a fresh first page of 5 rows.
		a.findViewById(R.id.country_deta).performClick();
		rows(a, R.id.content_view, lv.getAdapter(), 5);
		assertEquals("沙头街道社区商业招商", text(lv, 0, R.id.shop_name));
		a.findViewById(R.id.xzl).performClick();
		rows(a, R.id.content_view, lv.getAdapter(), 1);
		assertEquals("科技园写字楼整层出租", text(lv, 0, R.id.shop_name));
		assertEquals("南山区粤海街道", text(lv, 0, R.id.shop_add));
		a.findViewById(R.id.Plant).performClick();
		rows(a, R.id.content_view, lv.getAdapter(), 1);
		assertEquals("业务员：李婷", text(lv, 0, R.id.person_name));
		// The row opened here comes from the plant category, so its details carry type 3.
		assertEquals("3", details(lv, 0).getStringExtra("type"));
		a.findViewById(R.id.wanted).performClick();
		rows(a, R.id.content_view, lv.getAdapter(), 0);
		// The empty adapter is kept because the local wanted list's size is not fixed. Only a new
		// adapter reliably signals that switching back has reloaded.
		ListAdapter none = lv.getAdapter();
		a.findViewById(R.id.load_deta).performClick();
		Host.waitUntil(() -> lv.getAdapter() != none && lv.getCount() >= 3);
		assertTrue(text(lv, 0, R.id.choose_add).length() > 0);
		Intent d = details(lv, 0);
		assertEquals("4", d.getStringExtra("type"));
		assertTrue(d.getStringExtra("nameid").startsWith("4"));
	}

	// 详情：名字、电话、页面；未登录收藏去登录；分享带标题、内容和链接
	@Test
	public void detailsShowListingAndShare() {
		Activity a = menu(R.id.shop_tran, ShopTransferActivity.class);
		ListView lv = rows(a, R.id.content_view, null, 7);
		open(a.findViewById(R.id.add));
		pick(R.id.root_listview, 4);// 越秀区
		pick(R.id.sub_listview, 0);// 北京街道
		rows(a, R.id.content_view, lv.getAdapter(), 2);
		// The details page is built from row 1 of the list filtered to one district.
		ShopDetailsActivity d = Robolectric.buildActivity(ShopDetailsActivity.class, details(lv, 1)).setup().get();
		Host.waitUntil(() -> state(d, R.id.name).equals("李婷"));
		assertEquals("13800000002", state(d, R.id.phone));
		// Robolectric's WebView shadow records the last URL loaded. The URL carries the type and
		// id from the intent.
		String url = shadowOf((WebView) d.findViewById(R.id.webview)).getLastLoadedUrl();
		assertEquals("http://www.listings.example/Home/detail?type=1&id=1007", url);
		// Without a session, the collect icon sends the user to LoginActivity instead of
		// collecting.
		d.findViewById(R.id.collect).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
		d.findViewById(R.id.share).performClick();
		Intent s = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, s.getAction());
		// Sharing starts a chooser. Its wrapped intent's text is the title, a newline and the
		// description, and it ends with the same page URL the WebView loaded.
		String t = ((Intent) s.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(t, t.startsWith("北京街道服装店转让\n北京街道服装店转让，位于越秀区北京街道") && t.endsWith(url));
	}

	static void post(String path, String... kv) {
		RequestParams p = new RequestParams();
		// kv alternates keys and values. An odd count would read past the end and throw
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < kv.length; i += 2)
			p.addBodyParameter(kv[i], kv[i + 1]);
		// The one-element array lets the handler lambda store the reply, since captured locals
		// must be effectively final.
		String[] r = { null };
		RequestDao.httpPost("http://www.storefinder.example/Api/" + path, p,
				new Handler(Looper.getMainLooper(), m -> (r[0] = (String) m.obj) != null), "end", null, RuntimeEnvironment.getApplication());
		// The call only returns once the handler has received a message with a non-null obj.
		Host.waitUntil(() -> r[0] != null);
	}

	// 收藏厂房：未登录先去登录页，登录后收藏一次，再点说已收藏过
	@Test
	public void collectAsksForLoginThenCollectsOnce() {
		// The register API takes the password Base64-encoded, while the login form below takes it
		// plain.
		String phone = "13712346601", pwd = Base64Util.encodeToBase64("liulan66");
		post("SMS/sendSMS", "phone", phone, "type", "1");
		// Registration needs the SMS code the StubServer recorded for this phone and code type 1
		// from the request just before.
		post("User/register", "user_accounts", phone, "user_password", pwd, "passwordConfirm", pwd, "code", StubServer.lastCode(phone, "1"));
		Activity a = next(home(R.id.cjdt1), ShopsNotesActivity.class);
		ListView lv = rows(a, R.id.content_view, null, 5);
		ListAdapter shops = lv.getAdapter();
		a.findViewById(R.id.Plant).performClick();
		// Waiting on a new adapter keeps the shop rows from being mistaken for plant rows.
		Host.waitUntil(() -> lv.getAdapter() != shops && lv.getCount() > 0);
		ShopDetailsActivity d = Robolectric.buildActivity(ShopDetailsActivity.class, details(lv, 0)).setup().get();
		Host.waitUntil(() -> state(d, R.id.name).length() > 0);
		ImageView collect = (ImageView) d.findViewById(R.id.collect);
		collect.performClick();
		LoginActivity l = next(d, LoginActivity.class);
		((EditText) l.findViewById(R.id.login_phone)).setText(phone);
		((EditText) l.findViewById(R.id.login_pwd)).setText("liulan66");
		l.findViewById(R.id.login_button).performClick();
		// The login page finishing signals that a session exists before the second collect tap.
		Host.waitUntil(l::isFinishing);
		collect.performClick();
		Host.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		// After collecting, the icon's drawable is created from btn_collect_n.
		assertEquals(R.drawable.btn_collect_n, shadowOf(collect.getDrawable()).getCreatedFromResId());
		collect.performClick();
		// A third tap on the same listing only toasts that it was already collected and opens no
		// page.
		Host.waitUntil(() -> "已收藏过该信息".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(d).getNextStartedActivity());
	}

	// 上拉接第 2 页，没有一行重复；下拉刷新换回第 1 页（不再追加）；各状态的文字
	@Test
	public void pullUpAppendsAndPullDownRefreshes() {
		Activity a = menu(R.id.shop_tran, ShopTransferActivity.class);
		ListView lv = rows(a, R.id.content_view, null, 7);
		View p = a.findViewById(R.id.refresh_view);
		// The first title is saved so that, after the refresh, row 0 can be shown to be the first
		// page again.
		String first = text(lv, 0, R.id.shop_title);
		toBottom(lv);
		drag(p, 350, 300, 250, 150, 50);
		// Before release the footer says release-to-load. After release it says loading, and it
		// turns to loaded once 14 rows exist.
		assertEquals("释放立即加载", state(a, R.id.loadstate_tv));
		touch(p, MotionEvent.ACTION_UP, 50);
		assertEquals("正在加载…", state(a, R.id.loadstate_tv));
		Host.waitUntil(() -> lv.getCount() == 14 && "加载成功".equals(state(a, R.id.loadstate_tv)));
		// Page 2 adds 7 rows, and all 14 titles must be distinct.
		assertEquals(14, texts(lv, R.id.shop_title).size());
		ListAdapter was = lv.getAdapter();
		lv.setSelection(0);
		drag(p, 50, 100, 150, 250, 350);
		assertEquals("释放立即刷新", state(a, R.id.state_tv));
		touch(p, MotionEvent.ACTION_UP, 350);
		assertEquals("正在刷新…", state(a, R.id.state_tv));
		Host.waitUntil(() -> "刷新成功".equals(state(a, R.id.state_tv)));
		// The refresh replaces the adapter with 7 rows instead of appending, and row 0 matches the
		// saved title.
		rows(a, R.id.content_view, was, 7);
		assertEquals(first, text(lv, 0, R.id.shop_title));
	}

	// 新房源：上拉两页后下拉刷新，回到第 1 页
	@Test
	public void shopsNotesRefreshAfterLoadMoreShowsFirstPage() {
		Activity a = next(home(R.id.cjdt1), ShopsNotesActivity.class);
		ListView lv = rows(a, R.id.content_view, null, 5);
		View p = a.findViewById(R.id.refresh_view);
		String first = text(lv, 0, R.id.shop_name);
		// Two pull-ups give 10 rows and then more than 10. The pull-down must still return to the
		// first 5 rows.
		pullUp(p, lv);
		Host.waitUntil(() -> lv.getCount() == 10);
		pullUp(p, lv);
		Host.waitUntil(() -> lv.getCount() > 10);
		pullDown(p, lv);
		rows(a, R.id.content_view, lv.getAdapter(), 5);
		assertEquals(first, text(lv, 0, R.id.shop_name));
	}

	// 最后一页之后再上拉：没有更多的数据了，列表不变
	@Test
	public void pullUpPastTheLastPageSaysNoMoreData() {
		Activity a = next(home(R.id.cjdt1), ShopsNotesActivity.class);
		ListView lv = rows(a, R.id.content_view, null, 5);
		// The nationwide source holds a single page of 5 rows, so the pull-up only toasts and the
		// count stays 5.
		a.findViewById(R.id.country_deta).performClick();
		rows(a, R.id.content_view, lv.getAdapter(), 5);
		pullUp(a.findViewById(R.id.refresh_view), lv);
		Host.waitUntil(() -> "没有更多的数据了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(5, lv.getCount());
	}
}
