// Stand-in written for this project: xUtils 2's BitmapUtils (com.lidroid.xutils), which the registry does not serve.
// Loads a picture over the same kind of client as HttpUtils on a background thread and shows it on the main thread.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.lidroid.xutils.exception.HttpException;

import org.apache.http.client.methods.HttpGet;

import java.util.Map;
import java.util.WeakHashMap;

public class BitmapUtils {
	/** The URL each view was last asked to show, so a late answer for a reused view is dropped. */
	private final Map<ImageView, String> wanted = new WeakHashMap<ImageView, String>();
	private int loadingImage;
	private int loadFailedImage;
	private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

	public BitmapUtils(Context context) {
	}

	public BitmapUtils configDefaultLoadingImage(int resId) {
		loadingImage = resId;
		return this;
	}

	public BitmapUtils configDefaultLoadFailedImage(int resId) {
		loadFailedImage = resId;
		return this;
	}

	public BitmapUtils configDefaultBitmapConfig(Bitmap.Config config) {
		bitmapConfig = config;
		return this;
	}

	public void display(final ImageView view, final String url) {
		wanted.put(view, url);
		if (loadingImage != 0) {
			view.setImageResource(loadingImage);
		}
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = bitmapConfig;
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					byte[] bytes = HttpUtils.execute(HttpUtils.createClient(), new HttpGet(url));
					bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
				} catch (HttpException e) {
				} catch (IllegalArgumentException e) {
				}
				final Bitmap result = bitmap;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (!url.equals(wanted.get(view))) {
							return;
						}
						if (result != null) {
							view.setImageBitmap(result);
						} else if (loadFailedImage != 0) {
							view.setImageResource(loadFailedImage);
						}
					}
				});
			}
		}).start();
	}
}
