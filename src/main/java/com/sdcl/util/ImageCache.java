/*
 * Holds one LruCache of bitmaps for the whole process, created on the first getInstance(). Both
 * the limit and each entry's size are counted in kilobytes, so they compare in the same unit.
 */
package com.sdcl.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Process-wide memory cache of bitmaps, sized to an eighth of the heap.
 */
public class ImageCache {
    private static ImageCache instance;
    private final LruCache<String, Bitmap> cache;

    private ImageCache() {
        // Example: maxMemory of 256 MB is 262144 KB, and an eighth of that gives a limit of 32768
        // KB.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // A bitmap smaller than 1 KB counts as 0 here.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public static synchronized ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    public void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
