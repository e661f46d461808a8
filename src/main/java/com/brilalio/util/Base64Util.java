/*
 * Encodes a string's bytes in the default charset as Base64, trimming the trailing newline.
 */
package com.brilalio.util;

import android.util.Base64;

public class Base64Util {
	public static String encodeToBase64(String str) {
		String enToStr = Base64.encodeToString(str.getBytes(), Base64.DEFAULT);
		enToStr = enToStr.trim();
		return enToStr;
	}
}
