package com.fenrozo.tab.external.swipemenulistview;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtils {

    /** dp to px at the screen's density, e.g. 100 dp at density 2 is 200 px. */
    public static int dp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
