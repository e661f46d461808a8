/*
 * Scrolls a ListView a little at a time when driven by a java.util.Timer. The constructor attaches
 * a ListAdapter over the given list and creates a Handler. Each run() on the timer thread sends a
 * message to that Handler, which moves the list by one pixel.
 */
package com.brilalio.autolistview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import java.util.List;
import java.util.TimerTask;

/**
 * 定时滚动的实现类
 * 
 */
@SuppressLint("HandlerLeak")
public class TimeTaskScroll extends TimerTask {
	private ListView listView;
	private Handler handler;

	public TimeTaskScroll(Context context, ListView listView, List list) {
		super();
		// Handler() binds to the Looper of the constructing thread, so build this object on the UI
		// thread; the scroll then runs there rather than on the timer thread.
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				listView.smoothScrollBy(1, 0);
			}
		};
		this.listView = listView;
		this.listView.setAdapter(new ListAdapter(context, list));
	}

	@Override
	public void run() {
		// Sends an empty message; the Handler does the scrolling, so each run moves the list one
		// pixel.
		Message msg = handler.obtainMessage();
		handler.sendMessage(msg);
	}
}
