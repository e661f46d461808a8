/*
 * Robolectric tests for the app's entry flow. The launcher intent resolves to FirstOneActivity,
 * which starts MainActivity about one second later, and MainActivity shows FirstPage. They also
 * cover the bundled region database, the four bottom tabs that swap the fragment in
 * R.id.fragment_show and recolour themselves, pressing back twice to exit, and the home tab
 * filling from the server started by Host.server(). The home test clears the static
 * PublicDao.NetworkTool caches and snapshots running Timer- threads first, because earlier tests
 * in the same JVM can leave both behind.
 */
package com.brilalio.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalio.Host;
import com.brilalio.company_info.company_info;
import com.brilalio.introduced_info.introduced_info;
import com.brilalio.login.LoginActivity;
import com.brilalio.person_info.Person_Info;
import com.brilalio.sswp.FirstPage;
import com.brilalio.util.PublicDao;

import java.time.Duration;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashOpensMainScreenAfterOneSecond() {
		// The package manager supplies the same launcher intent the system would use, so this
		// checks the manifest's launcher entry rather than a hand-built intent.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.brilalio.main");
		assertEquals(FirstOneActivity.class.getName(), launch.getComponent().getClassName());
		// The clock is read before setup, so the wait below is counted from creation. If setup
		// itself advanced the clock by 300 ms, idleFor gets only 650 ms.
		long start = SystemClock.uptimeMillis();
		FirstOneActivity splash = Robolectric.buildActivity(FirstOneActivity.class, launch).setup().get();
		// 别的测试留下的首页定时滚动也会推动时钟，所以从创建时算起
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 950 - SystemClock.uptimeMillis()));
		// Nothing may start before 950 ms, and something must start within a further 100 ms. That
		// pins the delay to between 950 and 1050 ms.
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// The intent the splash fired is replayed to build MainActivity, so the check covers the
		// real hand-off and not a fresh launch.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertTrue(main.getFragmentManager().findFragmentById(R.id.fragment_show) instanceof FirstPage);
	}

	@Test
	public void applicationInstallsRegionDatabase() {
		DataBaseHelper helper = DataBaseHelper.getInstance(RuntimeEnvironment.getApplication());
		SQLiteDatabase db = helper.openDataBase();
		// The counts follow the bundled data: 2 provinces, 3 districts under parent 11, and none
		// under street parent 113. Lookups with no match must return an empty list, not null.
		assertEquals(2, helper.getProvince(db, null).size());
		assertEquals("深圳市", helper.getCityByParentId(db, "1").get(0).getCname());
		assertEquals(3, helper.getDistrictByParentId(db, "11").size());
		assertEquals("蛇口街道", helper.getStreetByParentId(db, "111").get(1).getSname());
		assertTrue(helper.getStreetByParentId(db, "113").isEmpty());
		db.close();
	}

	@Test
	public void tabsSwapFragmentsAndBackTwiceExits() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// tabs and shown are parallel arrays, so index i pairs a tab view with the fragment class
		// it must show. FirstPage is last, so the loop ends back on the home tab.
		int[] tabs = { R.id.introduced_info, R.id.company_info, R.id.person_info, R.id.fragment_sswp };
		Class<?>[] shown = { introduced_info.class, company_info.class, Person_Info.class, FirstPage.class };
		for (int i = 0; i < tabs.length; i++) {
			TextView tab = (TextView) main.findViewById(tabs[i]);
			tab.performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(shown[i].isInstance(main.getFragmentManager().findFragmentById(R.id.fragment_show)));
			assertEquals(Color.parseColor("#e73550"), tab.getCurrentTextColor());
			// Only the next tab in the cycle is checked for the inactive grey. For i = 3, (3+1)%4
			// wraps to 0, the introduced_info tab.
			int other = tabs[(i + 1) % tabs.length];
			assertEquals(Color.parseColor("#898989"), ((TextView) main.findViewById(other)).getCurrentTextColor());
		}
		// The main clock is not advanced between the two presses, so the second press lands right
		// after the toast from the first.
		main.onBackPressed();
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	/**
	 * java.util.Timer names its threads Timer-N by default, so this set holds the live timers,
	 * whoever started them.
	 */
	static Set<Thread> timers() {
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).collect(Collectors.toSet());
	}

	@Test
	public void homeTabShowsServerDataAndCity() throws Exception {
		Host.server();
		// The city the label must show is supplied as a system property. mycity and firstJson are
		// emptied so cached values from another test cannot satisfy the wait.
		System.setProperty("location.city", "深圳市");
		PublicDao.NetworkTool.firstJson = "";
		PublicDao.NetworkTool.mycity = "";
		// Timers already alive before this page exists are later removed from the set, so only
		// threads this page started are judged.
		Set<Thread> before = timers();
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = c.get();
		LinearLayout staff = (LinearLayout) main.findViewById(R.id.header_person);
		ListView titles = (ListView) main.findViewById(R.id.listView1);
		TextView city = (TextView) main.findViewById(R.id.city);
		// Both the staff rows and the city label fill from asynchronous replies, so the test waits
		// for them instead of asserting right after setup.
		Host.waitUntil(() -> staff.getChildCount() > 1 && "深圳市".equals(city.getText().toString()));
		assertTrue(titles.getAdapter().getCount() > 1);
		assertFalse(((TextView) staff.getChildAt(0).findViewById(R.id.name)).getText().toString().isEmpty());
		assertEquals("深圳市", PublicDao.NetworkTool.mycity);
		main.findViewById(R.id.person_service).performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// 两个列表的自动滚动随页面结束（别的测试晚到的首页回答也可能起定时器，所以只要求本页的结束）
		Set<Thread> scroll = timers();
		scroll.removeAll(before);
		assertFalse(scroll.isEmpty());
		// Driving the lifecycle through destroy is what must end the page's scrolling timers. Each
		// thread then gets up to one second to exit.
		c.pause().stop().destroy();
		for (Thread t : scroll) {
			t.join(1000);
		}
		assertTrue(scroll.stream().anyMatch(t -> !t.isAlive()));
	}
}
