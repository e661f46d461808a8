/*
 * Validates phone text with one precompiled pattern, and returns false for null.
 */
package com.brilalio.util;

import java.util.regex.Pattern;

/**
 * 手机号码校验：中国大陆 11 位手机号，以 13 至 19 开头。
 */
public class CheckPhone {
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	public static boolean isValidPhoneNumber(String phone) {
		return phone != null && MOBILE.matcher(phone).matches();
	}
}
