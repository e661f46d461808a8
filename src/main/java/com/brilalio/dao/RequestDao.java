/*
 * Sends HTTP GET and POST requests asynchronously through xUtils HttpUtils and passes each
 * successful response body to the caller's Android Handler as a Message, with the what code taken
 * from a status or type string. Every call builds its own HttpUtils, so only cookie stores carry
 * session state between calls. A "login" POST through httpPost puts the client's cookie store in
 * the static NetworkTool.cookieStore and also copies its cookies into a preferences-backed store.
 * The cookie overload of queryCondition then sends whatever NetworkTool.cookieStore holds. On
 * failure the code only prints or shows a toast, and the handler receives no message.
 */
package com.brilalio.dao;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.PreferencesCookieStore;
import com.brilalio.util.PublicDao.NetworkTool;

import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

public class RequestDao {
	/*
	 * 请求网络数据
	 */
	public static void queryCondition(final String url, final Handler handler) {
		HttpUtils httpUtils = new HttpUtils();
		// A cache expiry of 5000 ms lets a repeat GET of the same URL within five seconds be
		// answered from the xUtils cache instead of the network.
		httpUtils.configCurrentHttpCacheExpiry(1000 * 5);
		httpUtils.send(HttpMethod.GET, url, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				System.out.println("onFailure===失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				System.out.println("onSuccess===失败");
				Message message = Message.obtain();
				message.obj = arg0.result;
				// what is fixed at 2 here, the same code the other methods use for "end".
				message.what = 2;
				handler.sendMessage(message);
			}
		});
	}

	/**
	 * The cookie string is never read; the client takes its cookies from the shared
	 * NetworkTool.cookieStore instead.
	 */
	public static void queryCondition(final String url, final Handler handler,
			String cookie) {
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.configCurrentHttpCacheExpiry(1000 * 5);
		httpUtils.configCookieStore(NetworkTool.cookieStore);
		httpUtils.send(HttpMethod.GET, url, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				System.out.println("onFailure===失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				System.out.println("onSuccess===失败");
				Message message = Message.obtain();
				message.obj = arg0.result;
				message.what = 2;
				handler.sendMessage(message);
			}
		});
	}

	/*
	 * 请求Post
	 */
	public static void queryPostAll(final String status, final String url,
			final Handler handler, final Context context) {
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.configCurrentHttpCacheExpiry(1000 * 5);
		httpUtils.send(HttpMethod.POST, url, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				Toast.makeText(context, "网络不给力", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				Message message = Message.obtain();
				message.obj = arg0.result;
				// A null status throws here. Any status other than the three listed leaves what at
				// 0 from Message.obtain, while "loadMore", for example, gives 9.
				if (status.equals("first")) {
					message.what = 1;
				} else if (status.equals("end")) {
					message.what = 2;
				} else if ("loadMore".equals(status)) {
					message.what = 9;
				}
				handler.sendMessage(message);
			}
		});
	}

	/*
	 * 请求get
	 */
	public static void queryGetAll(final String status, final String url,
			final Handler handler, final Context context) {
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.configCurrentHttpCacheExpiry(1000 * 5);
		httpUtils.send(HttpMethod.GET, url, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				// Nothing is sent to the handler on failure, so the caller only learns of it
				// through this toast.
				Toast.makeText(context, "网络不给力", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				Message message = Message.obtain();
				message.obj = arg0.result;
				if (status.equals("first")) {
					message.what = 1;
				} else if (status.equals("end")) {
					message.what = 2;
				} else if ("loadMore".equals(status)) {
					message.what = 9;
				}
				handler.sendMessage(message);
			}
		});
	}

	public static void httpPost(String URL, RequestParams params,
			final Handler handler, final String type, String cookie,
			final Context context) {
		final HttpUtils utils = new HttpUtils();
		// Only whether cookie is null matters; its text is never sent.
		if (cookie != null) {
			PreferencesCookieStore ps = new PreferencesCookieStore(context);
			utils.configCookieStore(ps);
		}

		utils.send(HttpMethod.POST, URL, params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						System.out.println("onFailure==========不成功");
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						Message message = Message.obtain();
						System.out.println("onSuccess==========成功");
						message.obj = arg0.result;
						// The login branch sets no what code, so the handler receives the body
						// with what 0.
						if ("login".equals(type)) {
							// 保存登录后的Cookie
							DefaultHttpClient httpclient = (DefaultHttpClient) utils
									.getHttpClient();
							// Publishing the live store lets later cookie GETs through
							// queryCondition reuse this session.
							NetworkTool.cookieStore = httpclient
									.getCookieStore();
							List<Cookie> list = httpclient.getCookieStore()
									.getCookies();
							PreferencesCookieStore ps = new PreferencesCookieStore(
									context);
							// Copying each cookie into the PreferencesCookieStore keeps it in the
							// context's shared preferences, so it outlives this client.
							for (Cookie cookie : list) {
								ps.addCookie(cookie);
							}

						} else if ("have".equals(type)) {
							message.what = 6;
						} else if ("end".equals(type)) {
							message.what = 2;
						} else if ("loadMore".equals(type)) {
							message.what = 9;
						} else {
							// Any other type, including null, falls through to 11.
							message.what = 11;
						}
						handler.sendMessage(message);
					}
				});
	}
}
