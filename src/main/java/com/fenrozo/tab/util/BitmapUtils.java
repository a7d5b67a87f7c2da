package com.fenrozo.tab.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes local image files, sampled down so the longer side stays within MAX_SIDE pixels.
 */
public class BitmapUtils {
    public static final int MAX_SIDE = 1280;

    /**
     * The decoded file, or null when it is missing, no image, or too large for memory.
     */
    public static Bitmap loadBitmap(String localPath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(localPath, options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return BitmapFactory.decodeFile(localPath, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
