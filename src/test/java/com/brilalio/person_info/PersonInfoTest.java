/*
 * Robolectric tests for the Me tab of MainActivity and the screens its grid opens: profile edit,
 * collections, feedback and help centre. Every test starts the server through Host.server() and
 * switches MainActivity to the person_info tab, so item(i) clicks the i-th grid cell of that tab.
 * Signed-in sessions reuse AccountTest's register and login helpers. Once signed in, the grid
 * positions map in a fixed order: 0 profile, 1 collections, 2 feedback, 3 help centre and 4 log
 * out.
 */
package com.brilalio.person_info;

import static com.brilalio.login.AccountTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalio.Host;
import com.brilalio.login.LoginActivity;
import com.brilalio.login.RegisterActivity;
import com.brilalio.main.MainActivity;
import com.brilalio.main.R;
import com.brilalio.sswp.ShopDetailsActivity;
import com.brilalio.util.IsLoginUtil;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** “我的”页和它的四个页面（任务 7 至 11） */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoTest {
	/**
	 * The controller is kept, not just the activity, so a test can replay lifecycle steps such as
	 * pause and resume on the same MainActivity.
	 */
	private ActivityController<MainActivity> tab;
	private MainActivity main;

	@Before
	public void setUp() {
		Host.server();
		tab = Robolectric.buildActivity(MainActivity.class).setup();
		main = tab.get();
		click(main, R.id.person_info);
	}

	// 点“我的”页的第 i 个格子
	private void item(int i) {
		((GridView) main.findViewById(R.id.gv)).performItemClick(null, i, i);
		// Idling the main looper runs whatever the click posted before the test reads started
		// activities or view visibility.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Registers and then logs in with a fixed password. Each calling test passes a different phone
	 * so the registrations do not collide.
	 */
	private void account(String phone) {
		register(phone, "pw");
		login(phone, "pw");
	}

	// 未登录的格子去登录；登录/注册 → 注册 → 注册后打开的登录页登录，回到本页显示手机号
	@Test
	public void meTabLogsInOpensItsScreensAndLogsOut() {
		// In the logged-out state the login prompt is visible and the phone-number label is gone.
		View loging = main.findViewById(R.id.loging);
		TextView pname = (TextView) main.findViewById(R.id.pname);
		assertEquals(View.VISIBLE, loging.getVisibility());
		assertEquals(View.GONE, pname.getVisibility());
		// While logged out, cell 1 leads to LoginActivity instead of the collections screen.
		item(1);
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		click(main, R.id.loging);
		LoginActivity l = follow(main, LoginActivity.class);
		click(l, R.id.login_register);
		RegisterActivity r = follow(l, RegisterActivity.class);
		register(r, "13960000001", "pw1");
		login(follow(r, LoginActivity.class), "13960000001", "pw1");
		// The label is only checked after a pause and resume of the tab, because the test expects
		// the login state to be picked up on resume.
		tab.pause().resume();
		assertEquals("13960000001", pname.getText().toString());
		assertEquals(View.GONE, loging.getVisibility());
		// Index i of screens is the grid position that must open that screen once signed in.
		Class<?>[] screens = { DataUpdateActivity.class, MyCollectionActivity.class, FeedbackActivity.class,
				HelpCenterActivity.class };
		for (int i = 0; i < screens.length; i++) {
			item(i);
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
		// Position 4 logs out. The prompt and the label then swap visibility back to their
		// logged-out state.
		item(4);
		assertFalse(IsLoginUtil.islogin(main));
		assertEquals(View.VISIBLE, loging.getVisibility());
		assertEquals(View.GONE, pname.getVisibility());
	}

	@Test
	public void profileEditPostsWithSession() {
		account("13960000002");
		item(0);
		DataUpdateActivity d = follow(main, DataUpdateActivity.class);
		type(d, R.id.dname, "小王");
		type(d, R.id.realname, "王小明");
		type(d, R.id.email, "w@example.com");
		click(d, R.id.dsubmit);
		toast("资料修改成功");
	}

	@Test
	public void feedbackRefusesEmptyTextThenPosts() {
		account("13960000003");
		item(2);
		FeedbackActivity f = follow(main, FeedbackActivity.class);
		click(f, R.id.commit);
		assertEquals("快点说点什么吧！", ShadowToast.getTextOfLatestToast());
		type(f, R.id.suggest, "希望多一些临街商铺");
		click(f, R.id.commit);
		toast("感谢您的反馈");
	}

	@Test
	public void withoutSessionFeedbackAsksLoginAndProfileIsRefused() {
		// Both screens are built directly with no login in this test. Feedback then redirects to
		// LoginActivity, while profile edit stays put and only toasts a refusal.
		FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		type(f, R.id.suggest, "没登录");
		click(f, R.id.commit);
		assertEquals(LoginActivity.class.getName(), shadowOf(f).getNextStartedActivity().getComponent().getClassName());
		DataUpdateActivity d = Robolectric.buildActivity(DataUpdateActivity.class).setup().get();
		type(d, R.id.dname, "无名");
		click(d, R.id.dsubmit);
		toast("请先登录");
	}

	@Test
	public void collectionsListWhatWasCollectedAndDelete() {
		account("13960000004");
		// Each listing is collected through its details page. The test waits for the phone field
		// first so the tap comes after the details have loaded.
		for (String id : new String[] { "1001", "1002" }) {
			ShopDetailsActivity s = Robolectric.buildActivity(ShopDetailsActivity.class,
					new Intent().putExtra("nameid", id).putExtra("type", "1")).setup().get();
			TextView phone = (TextView) s.findViewById(R.id.phone);
			Host.waitUntil(() -> phone.getText().length() > 0);
			click(s, R.id.collect);
			toast("收藏成功");
		}
		item(1);
		MyCollectionActivity c = follow(main, MyCollectionActivity.class);
		ListView lv = (ListView) c.findViewById(R.id.collect_lv);
		Host.waitUntil(() -> lv.getAdapter() != null);
		// Both collections come back. Row 1 is listing 1001, the first one collected, and it
		// carries the off-shelf flag, while row 0 shows as active.
		assertEquals(2, lv.getAdapter().getCount());
		View row = lv.getAdapter().getView(1, null, lv);
		assertEquals("宝安区中餐馆转让", ((TextView) row.findViewById(R.id.title)).getText().toString());
		assertEquals("编号：1001", ((TextView) row.findViewById(R.id.nameid)).getText().toString());
		assertEquals("已下架", ((TextView) row.findViewById(R.id.flag)).getText().toString());
		assertEquals("显示中", ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.flag)).getText().toString());
		// Deleting row 1 must shrink the list in place. The remaining adapter item is a Map whose
		// nameid is 1002.
		row.findViewById(R.id.delete).performClick();
		toast("删除成功");
		assertEquals(1, lv.getCount());
		assertEquals("1002", ((Map) lv.getAdapter().getItem(0)).get("nameid").toString());
	}

	@Test
	public void helpCentreOpensAndBackCloses() {
		// No session is set up here, yet position 3 still opens the help centre directly.
		item(3);
		HelpCenterActivity h = follow(main, HelpCenterActivity.class);
		click(h, R.id.hback);
		assertTrue(h.isFinishing());
	}
}
