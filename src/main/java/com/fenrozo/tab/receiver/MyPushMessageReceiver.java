package com.fenrozo.tab.receiver;

import android.content.Context;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.api.ServerApi;
import com.sdcl.util.Logger;

import java.util.List;

/**
 * 百度推送接收器。绑定成功后保存 channelId（登录时再与账号绑定）并先以设备身份上传。
 */
public class MyPushMessageReceiver extends PushMessageReceiver {

	public void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId) {
		Logger.info("onBind errorCode=" + errorCode + " channelId=" + channelId);
		// 0 means the bind succeeded
		if (errorCode == 0) {
			MyApplication.putPreference("channelId", channelId);
			new ServerApi().setBdAccount(context, channelId, new PushIdCallback(this));
		}
	}

	public void onUnbind(Context context, int errorCode, String requestId) {
		Logger.info("onUnbind errorCode=" + errorCode);
	}

	public void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId) {
	}

	public void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId) {
	}

	public void onListTags(Context context, int errorCode, List<String> tags, String requestId) {
	}

	public void onMessage(Context context, String message, String customContentString) {
		Logger.info("onMessage " + message + " " + customContentString);
	}

	public void onNotificationClicked(Context context, String title, String description, String customContentString) {
		Logger.info("onNotificationClicked " + title + " " + customContentString);
	}

	public void onNotificationArrived(Context context, String title, String description, String customContentString) {
		Logger.info("onNotificationArrived " + title + " " + customContentString);
	}
}
