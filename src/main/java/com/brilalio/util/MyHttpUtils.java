/*
 * Sends a POST to the given URL with xUtils and, on success, logs the response body and posts it
 * as a Message to a static Handler; a failure is only logged.
 */
package com.brilalio.util;

import android.os.Handler;
import android.os.Message;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class MyHttpUtils {
	/**
	 * new Handler() binds to the Looper of the thread that first loads this class, so that thread
	 * must have a Looper or construction throws.
	 */
	private static Handler handler=new Handler(){
	};

	public static void queryDetailsAll(String SAllURL) {
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST, SAllURL,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						System.out.println("====请求网络失败");
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {

						System.out.println("====" + arg0.result);
						Message msg = Message.obtain();
						msg.obj = arg0.result;
						handler.sendMessage(msg);
					}
				});

	}
}
