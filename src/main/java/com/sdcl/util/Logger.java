/*
 * Static helpers that write to logcat under the single TAG, each at a fixed priority. trace and
 * logResult add a prefix so their lines stand apart from the plain verbose and debug lines. The
 * Throwable overload also passes the exception so that its stack trace is logged.
 */
package com.sdcl.util;

import android.util.Log;

/**
 * Static logging to logcat under one tag.
 */
public class Logger {
    public static final String TAG = "legend";

    public static void verbose(String msg) {
        Log.v(TAG, msg);
    }

    public static void trace(String msg) {
        Log.v(TAG, "trace: " + msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logResult(String msg) {
        Log.d(TAG, "result: " + msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
