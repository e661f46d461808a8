// Stand-in written for this project: the Baidu location SDK's LocationClient (location device and service).
// It "locates" the city named by the system property location.city and tells the listeners on the main thread;
// with the property unset nothing is located and no listener is called.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
	private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
	private LocationClientOption option;
	private volatile boolean started;

	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
	}

	/** Asks for one location; only a started client answers. */
	public void requestLocation() {
		final String city = System.getProperty("location.city");
		if (!started || city == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (BDLocationListener listener : listeners) {
					listener.onReceiveLocation(new BDLocation(city));
				}
			}
		});
	}
}
