package com.sdcl.util;

import android.content.Context;
import android.graphics.Point;

/**
 * Screen size in pixels (filled by MyApplication at start) and dp to px conversion.
 */
public class DensityUtils {
    public static Point screenSize = new Point();

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
