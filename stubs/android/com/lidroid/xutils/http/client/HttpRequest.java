// Stand-in written for this project: xUtils 2's HttpRequest, of which the app uses only the HttpMethod names.
package com.lidroid.xutils.http.client;

public class HttpRequest {

	public enum HttpMethod {
		GET, POST
	}
}
