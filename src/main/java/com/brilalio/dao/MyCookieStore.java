package com.brilalio.dao;

import org.apache.http.client.CookieStore;

// Global cookie store shared across requests.
public class MyCookieStore {

	/**
	 * Starts null, so readers must handle the case where no store has been assigned yet.
	 */
	public static CookieStore cookieStore = null;
	
}
