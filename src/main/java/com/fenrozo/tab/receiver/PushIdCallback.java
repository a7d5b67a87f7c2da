/*
 * Logs the whole server reply to a push-ID upload through Logger.info, giving the same output for
 * success and failure.
 */
package com.fenrozo.tab.receiver;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.Logger;

class PushIdCallback implements ResultCallback {
	final MyPushMessageReceiver receiver;

	PushIdCallback(MyPushMessageReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void onResult(HttpResult result) {
		if (result.result) {
		}
		Logger.info("上传推送ID(未登录)：" + result.toString());
	}
}
