/*
 * Keeps the signed-in phone number in the private "user" preferences file; a non-empty stored
 * phone counts as logged in, and clearing blanks the stored values.
 */
package com.brilalio.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class IsLoginUtil {
	/**
	 * Reassigned by each method from the Context passed in, so no method relies on an earlier
	 * call.
	 */
	private static SharedPreferences preferences;
	private static SharedPreferences.Editor editor;

	/**
	 * upwd is not written; only the phone is saved, synchronously through commit.
	 */
	public static void UserLogin(Context context, String upwd ,String uphone) {
		preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
		editor = preferences.edit();
		editor.remove("upwd");// 密码不留在本机，登录状态由会话 Cookie 保持
		editor.putString("uphone", uphone);
		editor.commit();
	}

	public static boolean islogin(Context context) {
		preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
		String uname = preferences.getString("uphone", "");
		// A missing key yields the default "", so a fresh install counts as logged out.
		if (uname == null || "".equals(uname)) {
			return false;
		}
		return true;
	}
	public static Map getUserInfo(Context context)
	{
		Map map=new HashMap();
		preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
		map.put("uphone", preferences.getString("uphone", ""));
		// After UserLogin has removed this key, the entry reads as "".
		map.put("upwd", preferences.getString("upwd", ""));
		return map;
	}
	
	public static void CleanUserInfo(Context context)
	{
		preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
		editor = preferences.edit();
		// Blank strings are enough for islogin to report false.
		editor.putString("uphone", "");
		editor.putString("upwd", "");
		editor.commit();
	}
}
