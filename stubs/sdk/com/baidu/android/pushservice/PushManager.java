// Stand-in for the Baidu push SDK's PushManager: no push server is reached. startWork binds this
// install at once: it keeps a channel id and user id for the install (made on first use, stored in
// the SharedPreferences "baidu_push") and hands them to the app's PushMessageReceiver by the
// broadcast the real service sends (action com.baidu.android.pushservice.action.RECEIVE, so the
// receiver must be declared in the manifest with that action). The API key stands for the app id.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Random;

public class PushManager {
	public static void startWork(Context context, int loginType, String apiKey) {
		SharedPreferences prefs = context.getSharedPreferences("baidu_push", Context.MODE_PRIVATE);
		if (!prefs.contains("channel_id")) {
			Random random = new Random();
			prefs.edit().putString("channel_id", String.valueOf(Math.abs(random.nextLong())))
					.putString("user_id", String.valueOf(Math.abs(random.nextLong()))).commit();
		}
		Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE);
		intent.setPackage(context.getPackageName());
		intent.putExtra("method", "method_bind");
		intent.putExtra("error_msg", 0);
		intent.putExtra("appid", apiKey);
		intent.putExtra("user_id", prefs.getString("user_id", null));
		intent.putExtra("channel_id", prefs.getString("channel_id", null));
		intent.putExtra("request_id", String.valueOf(System.currentTimeMillis()));
		context.sendBroadcast(intent);
	}
}
