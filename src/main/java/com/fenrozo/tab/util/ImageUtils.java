package com.fenrozo.tab.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Image effects.
 */
public class ImageUtils {

    /**
     * A blurred copy of the bitmap: shrunk to an eighth and scaled back up with filtering.
     */
    @SuppressWarnings("deprecation")
    public static Drawable blur(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(width / 8, 1), Math.max(height / 8, 1), true);
        return new BitmapDrawable(Bitmap.createScaledBitmap(small, width, height, true));
    }
}
