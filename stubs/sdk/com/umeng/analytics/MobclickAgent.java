// Stand-in for the Umeng analytics SDK's MobclickAgent: nothing is sent anywhere; session and page
// events are written to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	public static void onResume(Context context) {
		Log.d("MobclickAgent", "session resume " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.d("MobclickAgent", "session pause " + context.getClass().getName());
	}

	public static void onPageStart(String page) {
		Log.d("MobclickAgent", "page start " + page);
	}

	public static void onPageEnd(String page) {
		Log.d("MobclickAgent", "page end " + page);
	}
}
