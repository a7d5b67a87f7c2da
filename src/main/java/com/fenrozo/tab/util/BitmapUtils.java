package com.fenrozo.tab.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Local image files as bitmaps.
 */
public class BitmapUtils {

	/** Longest side a loaded bitmap keeps at most (larger files are decoded sampled down). */
	private static final int MAX_SIDE = 1280;

	/**
	 * Decodes the file at localPath, halving its size until both sides fit MAX_SIDE; null when the
	 * file can't be decoded.
	 */
	public static Bitmap loadBitmap(String localPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(localPath, options);
		int sampleSize = 1;
		while (options.outWidth / sampleSize > MAX_SIDE || options.outHeight / sampleSize > MAX_SIDE) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		try {
			return BitmapFactory.decodeFile(localPath, options);
		} catch (OutOfMemoryError e) {
			return null;
		}
	}
}
