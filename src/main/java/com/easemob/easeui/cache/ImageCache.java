package com.easemob.easeui.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Keeps recently shown chat pictures in memory, up to an eighth of the app's heap.
 */
public class ImageCache {
	private static final ImageCache instance = new ImageCache();
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			return bitmap.getByteCount();
		}
	};

	public static ImageCache getInstance() {
		return instance;
	}

	public void put(String url, Bitmap bitmap) {
		cache.put(url, bitmap);
	}
}
