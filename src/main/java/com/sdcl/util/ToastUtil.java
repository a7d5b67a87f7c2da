package com.sdcl.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts; callers pass an Activity or the application context.
 */
public class ToastUtil {

    public static void show(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
