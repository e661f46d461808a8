/*
 * Converts between second-based timestamps, millisecond times and Chinese year-month-day strings,
 * and turns a timestamp into a relative day label.
 */
package com.brilalio.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期转换工具。
 */
public class DateUtil {
	/**
	 * Shared formatter that getCurrentDate and getStringToDate reassign on each call; getstrTime
	 * uses its own local one.
	 */
	private static SimpleDateFormat sf = null;
	/* 获取当前日期 */

	public static String getCurrentDate() {
		Date d = new Date();
		sf = new SimpleDateFormat("yyyy年MM月dd日");
		return sf.format(d);

	}

	/* 将日期戳转换成日期 */

	public static String getstrTime(String c_time) {
		String re_time = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		// 此处转换为毫秒
		long time = Long.valueOf(c_time);
		re_time = sdf.format(new Date(time * 1000L));
		return re_time;
	}

	/* 将字符串转为时间戳 */

	public static long getStringToDate(String time) {
		sf = new SimpleDateFormat("yyyy年MM月dd日");
		Date date = new Date();
		try {
			date = sf.parse(time);
		} catch (Exception e) {

		}
		// If parsing fails, date still holds the current time, so the method returns now in
		// milliseconds.
		return date.getTime();
	}

	/*
	 * 计算时间，单位换算
	 */
	public static String getStandardDate(String timeStr) {

		StringBuffer sb = new StringBuffer();

		// timeStr is in seconds; time is the elapsed milliseconds since then, and is negative for
		// a future stamp.
		long t = Long.parseLong(timeStr);
		long time = System.currentTimeMillis() - (t * 1000);
		long mill = (long) Math.ceil(time / 1000);// 秒前

		long minute = (long) Math.ceil(time / 60 / 1000.0f);// 分钟前

		long hour = (long) Math.ceil(time / 60 / 60 / 1000.0f);// 小时

		// The divisions by 24, 60 and 60 are integer ones made before the float division; e.g. 2.5
		// days elapsed gives day 3 and the label 2天前, while 12 hours gives day 1 and falls through
		// to the hour check.
		long day = (long) Math.ceil(time / 24 / 60 / 60 / 1000.0f);// 天前

		if (day - 1 > 0) {
			sb.append((day - 1) + "天前");
		} else if (time >= 0) {
			// With day at 1, hour reaches 24 only in the last hour before a full day, e.g. 23.5
			// hours gives 1天前; a future stamp leaves the buffer empty.
			if (hour >= 24) {
				sb.append("1天前");
			} else {
				sb.append("今天");
			}

		}
		return sb.toString();

	}
}
