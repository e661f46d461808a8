/*
 * server() starts StubServer and points the JVM's HTTP proxy properties at it on the local
 * machine. waitUntil repeatedly drains the Robolectric main looper and then polls a condition.
 */
package com.brilalio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * 测试的宿主部分：启动桩服务器，把代理指向它，并推进主线程直到服务器的回答到来。
 */
public class Host {

	public static void server() {
		int port = StubServer.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	public static void waitUntil(BooleanSupplier cond) {
		// The limit is ten seconds of wall-clock time, and the 20 ms sleep gives background
		// request threads time to post their results.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
