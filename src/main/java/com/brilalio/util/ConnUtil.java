/*
 * Holds two path constants and two bitmap helpers: one picks an integer downsampling factor for a
 * target size, and the other scales a bitmap to exact pixel dimensions.
 */
package com.brilalio.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class ConnUtil {
	public static final String IMG_CACHE = "/mnt/sdcard/imgCache";
	public static final String SERVER_URL_LOST = "http://www.shop-finder.example/Api/";

	/**
	 * Divides by width when width exceeds the target, otherwise by height when only height does,
	 * and never goes below 1; e.g. 1000x800 into 200x200 gives 5, and 100x900 into 200x300 gives
	 * 3.
	 */
	public static  int reckonThumbnail(int oldWidth, int oldHeight, int newWidth,
			int newHeight) {
		int sample = 1;
		if ((oldHeight > newHeight && oldWidth > newWidth)
				|| (oldHeight <= newHeight && oldWidth > newWidth)) {
			sample = (int) (1.0f * oldWidth / newWidth);
			if (sample <= 1) {
				sample = 1;
			}
		} else if (oldHeight > newHeight && oldWidth <= newWidth) {
			sample = (int) (1.0f * oldHeight / newHeight);
			if (sample <= 1) {
				sample = 1;
			}
		}
		return sample;
	}

	public static Bitmap PicZoom(Bitmap bmp, int zoomWidth, int zoomHeght) {
		int bmpWidth = bmp.getWidth();
		int bmpHeght = bmp.getHeight();
		Matrix matrix = new Matrix();
		// Width and height scale independently, so the aspect ratio is not kept unless the caller
		// keeps it.
		matrix.postScale((float) zoomWidth / bmpWidth,
				(float) zoomHeght / bmpHeght);
		bmp = Bitmap.createBitmap(bmp, 0, 0, bmpWidth, bmpHeght, matrix, true);
		return bmp;
	}
}
