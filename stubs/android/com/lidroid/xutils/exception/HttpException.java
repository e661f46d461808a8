// Stand-in written for this project: xUtils 2's HttpException (com.lidroid.xutils), which the registry does not serve.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

	public HttpException(String message) {
		super(message);
	}

	public HttpException(Throwable cause) {
		super(cause);
	}
}
