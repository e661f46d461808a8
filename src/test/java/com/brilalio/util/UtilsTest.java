/*
 * Checks the date, bitmap, Base64, login-storage and HTTP helpers of com.brilalio.util under
 * Robolectric, mostly against exact expected values. The relative-date cases build their
 * timestamps from the clock at run time. The HTTP case calls Host.server() before sending and
 * captures System.out to read what is printed.
 */
package com.brilalio.util;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Bitmap;

import com.brilalio.Host;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
	/**
	 * MIN is 60 000 ms and HOUR is 3 600 000 ms; they build the offsets handed to ago.
	 */
	private static final long MIN = 60000, HOUR = 60 * MIN;

	@Test
	public void dateUtilConvertsTextAndTimestamps() {
		// This is midnight in the default time zone, so getStringToDate must parse the text to the
		// start of that day.
		long ms = new GregorianCalendar(2026, Calendar.DECEMBER, 16).getTimeInMillis();
		assertEquals(ms, DateUtil.getStringToDate("2026年12月16日"));// 毫秒
		// getstrTime takes seconds; one hour past midnight still prints the same date, so the time
		// of day is dropped.
		assertEquals("2026年12月16日", DateUtil.getstrTime(String.valueOf(ms / 1000 + 3600)));// 秒
		// getCurrentDate must equal getstrTime applied to the current seconds, so the two share
		// one format.
		assertEquals(DateUtil.getstrTime(String.valueOf(System.currentTimeMillis() / 1000)), DateUtil.getCurrentDate());
		// 认不出的日期：当前时间
		assertTrue(Math.abs(DateUtil.getStringToDate("2026-12-16") - System.currentTimeMillis()) < 5000);
	}

	private static String ago(long ms) {
		// Turns an age in milliseconds into the seconds timestamp getStandardDate expects; for
		// example, ago(10 * MIN) passes (now - 600000) / 1000.
		return DateUtil.getStandardDate(String.valueOf((System.currentTimeMillis() - ms) / 1000));
	}

	@Test
	public void standardDateSaysTodayOrDaysAgo() {
		assertEquals("今天", ago(10 * MIN));// 一小时内也是今天
		assertEquals("今天", ago(3 * HOUR));
		assertEquals("1天前", ago(23 * HOUR + 30 * MIN));// 进位满 24 小时
		assertEquals("5天前", ago(5 * 24 * HOUR + 3 * HOUR));
		assertEquals("", ago(-HOUR));// 将来的时间
	}

	@Test
	public void connUtilSampleSizeAndZoom() {
		// The expected values fit integer division by the side that is over: 800/200 gives 4
		// rather than 600/200's 3, 300/200 gives 1, and 900/300 gives 3.
		assertEquals(4, ConnUtil.reckonThumbnail(800, 600, 200, 200));// 宽高都超：按宽
		assertEquals(1, ConnUtil.reckonThumbnail(300, 100, 200, 200));// 只宽超，不到两倍
		assertEquals(3, ConnUtil.reckonThumbnail(100, 900, 200, 300));// 只高超：按高
		assertEquals(1, ConnUtil.reckonThumbnail(100, 100, 200, 200));// 都不超
		// The 100x50 bitmap comes back as exactly 20x30, so PicZoom does not keep the aspect
		// ratio.
		Bitmap z = ConnUtil.PicZoom(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888), 20, 30);
		assertEquals(20, z.getWidth());
		assertEquals(30, z.getHeight());
	}

	@Test
	public void base64WithoutTrailingLineBreak() {
		// The output must have no trailing line break, while the '=' padding is kept.
		assertEquals("YWJj", Base64Util.encodeToBase64("abc"));
		assertEquals("YWRtaW4xMjM=", Base64Util.encodeToBase64("admin123"));
		assertEquals("", Base64Util.encodeToBase64(""));
	}

	@Test
	public void loginNeedsAPhone() {
		Application app = RuntimeEnvironment.getApplication();
		assertFalse(IsLoginUtil.islogin(app));
		// Storing an empty phone still reads as logged out, so islogin depends on the stored
		// phone.
		IsLoginUtil.UserLogin(app, "cHdk", "");
		assertFalse(IsLoginUtil.islogin(app));
		IsLoginUtil.UserLogin(app, "cHdk", "13900000801");
		assertTrue(IsLoginUtil.islogin(app));
		Map info = IsLoginUtil.getUserInfo(app);
		assertEquals("13900000801", info.get("uphone"));
		assertEquals("", info.get("upwd"));// 密码不存
		// After CleanUserInfo the password still reads as an empty string, not null.
		IsLoginUtil.CleanUserInfo(app);
		assertFalse(IsLoginUtil.islogin(app));
		assertEquals("", IsLoginUtil.getUserInfo(app).get("upwd"));
	}

	@Test
	public void myHttpUtilsPrintsTheAnswerOrTheFailure() {
		Host.server();
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The replacement stream auto-flushes and writes UTF-8 so the checks below can see the
		// Chinese text; the finally block restores the old System.out.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			MyHttpUtils.queryDetailsAll("http://www.listings.example/Api/Index/total?id=1001&type=1");
			// The request answers asynchronously, so this waits until the printed text has both
			// the ==== marker and the kname key.
			Host.waitUntil(() -> out.toString(StandardCharsets.UTF_8).contains("====") && out.toString(StandardCharsets.UTF_8).contains("\"kname\""));
			MyHttpUtils.queryDetailsAll("http://www.listings.example/Api/Index/total?id=1 001");// 地址写错
			// The space in the address must reach the failure path, which prints the failure
			// message after the marker.
			Host.waitUntil(() -> out.toString(StandardCharsets.UTF_8).contains("====请求网络失败"));
		} finally {
			System.setOut(old);
		}
	}
}
