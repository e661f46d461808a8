// Stand-in written for this project: xUtils 2's ResponseInfo, the answer handed to a RequestCallBack.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
