/*
 * Only onBind is overridden: a nonzero errorCode is just logged, while zero stores channelId under
 * the "channelId" preference and sends it to the server.
 */
package com.fenrozo.tab.receiver;

import android.content.Context;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.api.ServerApi;
import com.sdcl.util.Logger;

/**
 * 百度推送接收器。绑定成功后保存 channelId（登录时再与账号绑定）并先以设备身份上传。
 */
public class MyPushMessageReceiver extends PushMessageReceiver {

	public void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId) {
		Logger.info("onBind errorCode=" + errorCode + " channelId=" + channelId);
		// 0 means the bind succeeded
		if (errorCode == 0) {
			MyApplication.putPreference("channelId", channelId);
			// A new ServerApi is made for each bind, and its reply goes to a PushIdCallback
			// holding this receiver.
			new ServerApi().setBdAccount(context, channelId, new PushIdCallback(this));
		}
	}
}
