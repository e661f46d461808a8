/*
 * Checks the company tab of MainActivity: each entry must start the expected activity, and each
 * page's back control must finish that page. Pages are built by Robolectric from the captured
 * intents. The six-services page posts when it opens, and one test points the proxy at a closed
 * port to check the failure toast.
 */
package com.brilalio.company_info;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.brilalio.Host;
import com.brilalio.main.MainActivity;
import com.brilalio.main.R;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompanyTest {
	private MainActivity main;

	@Before
	public void setUp() {
		Host.server();// 六大板块一打开就 POST，必须走代理
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.company_info).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Clicks an entry and asserts that the started intent names c. It then runs that activity
	 * through setup with the intent, so any extras reach it.
	 */
	private static <T extends Activity> T open(Activity from, int id, Class<T> c) {
		from.findViewById(id).performClick();
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(c, i).setup().get();
	}

	/**
	 * Checks first that the page is not already finishing, so the click is shown to be what
	 * finishes it.
	 */
	private static void back(Activity a, int id) {
		assertFalse(a.isFinishing());
		a.findViewById(id).performClick();
		assertTrue(a.isFinishing());
	}

	private static String text(View cell, int id) {
		return ((TextView) cell.findViewById(id)).getText().toString();
	}

	private static void waitToast(String text) {
		Host.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void companyTabOpensEveryPageAndEachGoesBack() {
		SixServicesActivity six = open(main, R.id.six_server, SixServicesActivity.class);
		GridView sgv = (GridView) six.findViewById(R.id.sgv);
		// getChildCount counts only the grid cells that are laid out, so all six must fit the
		// window. The sixth cell hides its third line.
		assertEquals(6, sgv.getChildCount());
		View cell = sgv.getChildAt(5);
		assertEquals("金蟾俱乐部", text(cell, R.id.zdpg_title));
		assertEquals("高端人脉与价值分享平台", text(cell, R.id.zdpg_title1));
		assertEquals(View.GONE, cell.findViewById(R.id.zdpg_title2).getVisibility());
		waitToast("成功 了==========请先登录");
		back(six, R.id.sback);

		AdvantagesActivity adv = open(main, R.id.advantages, AdvantagesActivity.class);
		back(open(adv, R.id.acase, TranCaseActivity.class), R.id.tcback);
		InformativeActivity inf = open(adv, R.id.message, InformativeActivity.class);
		GridView gv = (GridView) inf.findViewById(R.id.in_gv);
		assertEquals(4, gv.getChildCount());
		assertEquals("本地转让：", text(gv.getChildAt(0), R.id.com_title));
		assertEquals("正在找店：", text(gv.getChildAt(3), R.id.com_title));
		back(inf, R.id.iback);
		back(open(adv, R.id.platform, PlatformActivity.class), R.id.pfback);
		back(open(adv, R.id.pservice, ServicesActivity.class), R.id.sback);
		back(adv, R.id.aback);

		back(open(main, R.id.company, TrimmedActivity.class), R.id.rback);
		back(open(main, R.id.culture, CulturedActivity.class), R.id.cback);
	}

	@Test
	public void sixServicesPostIsAnsweredThroughTheProxyOrFails() throws Exception {
		// 代码里写的固定地址不会被连接：代理（桩服务器）回答，未登录时 Plant/release 要求登录
		open(main, R.id.six_server, SixServicesActivity.class);
		waitToast("成功 了==========请先登录");
		// 代理不通：请求失败，提示"不成功"
		String port = System.getProperty("http.proxyPort");
		// Binding port 0 takes a free port, which is closed again so connections to it are
		// refused. finally restores the original port, so later tests keep the proxy.
		ServerSocket s = new ServerSocket(0);
		System.setProperty("http.proxyPort", String.valueOf(s.getLocalPort()));
		s.close();
		try {
			Robolectric.buildActivity(SixServicesActivity.class).setup();
			waitToast("不成功");
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}
}
