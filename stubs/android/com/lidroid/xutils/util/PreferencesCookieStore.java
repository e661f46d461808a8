// Stand-in written for this project: xUtils 2's PreferencesCookieStore, an httpclient CookieStore kept in
// SharedPreferences ("CookiePrefsFile"), so every new instance sees the cookies stored before.
package com.lidroid.xutils.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.ClientCookie;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PreferencesCookieStore implements CookieStore {
	private final SharedPreferences prefs;

	public PreferencesCookieStore(Context context) {
		prefs = context.getSharedPreferences("CookiePrefsFile", Context.MODE_PRIVATE);
	}

	private static String key(Cookie cookie) {
		return cookie.getName() + "|" + cookie.getDomain() + "|" + cookie.getPath();
	}

	/** name, value, domain, path, expiry (ms, empty when none), tab separated. */
	private static String encode(Cookie c) {
		return c.getName() + "\t" + c.getValue() + "\t" + (c.getDomain() == null ? "" : c.getDomain()) + "\t"
				+ (c.getPath() == null ? "" : c.getPath()) + "\t"
				+ (c.getExpiryDate() == null ? "" : String.valueOf(c.getExpiryDate().getTime()));
	}

	private static Cookie decode(String s) {
		String[] f = s.split("\t", -1);
		BasicClientCookie c = new BasicClientCookie(f[0], f[1]);
		// The attributes tell the cookie spec that the server named them, so the domain covers its sub-hosts.
		if (!f[2].isEmpty()) {
			c.setDomain(f[2]);
			c.setAttribute(ClientCookie.DOMAIN_ATTR, f[2]);
		}
		if (!f[3].isEmpty()) {
			c.setPath(f[3]);
			c.setAttribute(ClientCookie.PATH_ATTR, f[3]);
		}
		if (!f[4].isEmpty()) {
			c.setExpiryDate(new Date(Long.parseLong(f[4])));
		}
		return c;
	}

	@Override
	public synchronized void addCookie(Cookie cookie) {
		if (cookie.isExpired(new Date())) {
			prefs.edit().remove(key(cookie)).commit();
		} else {
			prefs.edit().putString(key(cookie), encode(cookie)).commit();
		}
	}

	@Override
	public synchronized List<Cookie> getCookies() {
		List<Cookie> list = new ArrayList<Cookie>();
		Date now = new Date();
		for (Object value : prefs.getAll().values()) {
			Cookie c = decode((String) value);
			if (!c.isExpired(now)) {
				list.add(c);
			}
		}
		return list;
	}

	@Override
	public synchronized boolean clearExpired(Date date) {
		SharedPreferences.Editor editor = prefs.edit();
		boolean removed = false;
		for (Object value : prefs.getAll().values()) {
			Cookie c = decode((String) value);
			if (c.isExpired(date)) {
				editor.remove(key(c));
				removed = true;
			}
		}
		editor.commit();
		return removed;
	}

	@Override
	public synchronized void clear() {
		prefs.edit().clear().commit();
	}
}
