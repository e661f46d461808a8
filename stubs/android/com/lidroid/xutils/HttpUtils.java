// Stand-in written for this project: xUtils 2's HttpUtils (com.lidroid.xutils), which the registry does not serve.
// Sends over an httpclient DefaultHttpClient that follows the JVM proxy setting (http.proxyHost/http.proxyPort),
// on a background thread, and calls back on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.util.EntityUtils;

import java.net.ProxySelector;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpUtils {
	/** GET answers by URL: { body, expiry time in ms }. */
	private static final Map<String, Object[]> CACHE = new LinkedHashMap<String, Object[]>() {
		@Override
		protected boolean removeEldestEntry(Map.Entry<String, Object[]> eldest) {
			return size() > 100;
		}
	};

	private final DefaultHttpClient client = createClient();
	private long cacheExpiry = 0;

	/** A client that goes through the JVM proxy setting. Its default cookie spec keeps the server's cookie of
	 * Domain=example and sends it to every *.example host. */
	static DefaultHttpClient createClient() {
		DefaultHttpClient client = new DefaultHttpClient();
		client.setRoutePlanner(new ProxySelectorRoutePlanner(client.getConnectionManager().getSchemeRegistry(),
				ProxySelector.getDefault()));
		return client;
	}

	/** Executes the request and returns the body; a status outside 2xx or an I/O error is an HttpException. */
	static byte[] execute(HttpClient client, HttpUriRequest request) throws HttpException {
		try {
			HttpResponse response = client.execute(request);
			int status = response.getStatusLine().getStatusCode();
			byte[] body = response.getEntity() == null ? new byte[0] : EntityUtils.toByteArray(response.getEntity());
			if (status < 200 || status >= 300) {
				throw new HttpException(response.getStatusLine().toString());
			}
			return body;
		} catch (java.io.IOException e) {
			throw new HttpException(e);
		}
	}

	/** A GET of the same URL within ms is answered from the cache. */
	public HttpUtils configCurrentHttpCacheExpiry(long ms) {
		cacheExpiry = ms;
		return this;
	}

	/** The store the client reads and writes cookies in; null means none (an empty one). */
	public HttpUtils configCookieStore(CookieStore cookieStore) {
		client.setCookieStore(cookieStore != null ? cookieStore : new BasicCookieStore());
		return this;
	}

	public HttpClient getHttpClient() {
		return client;
	}

	public void send(HttpMethod method, String url, RequestCallBack<String> callBack) {
		send(method, url, null, callBack);
	}

	public void send(final HttpMethod method, final String url, final RequestParams params,
			final RequestCallBack<String> callBack) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final String result = load(method, url, params);
					main.post(new Runnable() {
						@Override
						public void run() {
							callBack.onSuccess(new ResponseInfo<String>(result));
						}
					});
				} catch (final HttpException e) {
					main.post(new Runnable() {
						@Override
						public void run() {
							callBack.onFailure(e, e.getMessage());
						}
					});
				}
			}
		}).start();
	}

	/** The body of the answer as UTF-8 text, from the cache for a GET when one is configured. */
	String load(HttpMethod method, String url, RequestParams params) throws HttpException {
		boolean cached = method == HttpMethod.GET && cacheExpiry > 0;
		if (cached) {
			synchronized (CACHE) {
				Object[] hit = CACHE.get(url);
				if (hit != null && (Long) hit[1] > System.currentTimeMillis()) {
					return (String) hit[0];
				}
			}
		}
		HttpUriRequest request;
		try {
			if (method == HttpMethod.POST) {
				HttpPost post = new HttpPost(url);
				if (params != null) {
					post.setEntity(params.getEntity());
				}
				request = post;
			} else {
				request = new HttpGet(url);
			}
		} catch (IllegalArgumentException e) {
			throw new HttpException(e);
		}
		String result = new String(execute(client, request), StandardCharsets.UTF_8);
		if (cached) {
			synchronized (CACHE) {
				CACHE.put(url, new Object[] { result, System.currentTimeMillis() + cacheExpiry });
			}
		}
		return result;
	}
}
