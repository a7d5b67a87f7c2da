/*
 * Shows a toast for the SMS send reply: a fixed success text, or the server's message on failure.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.ToastUtil;

class SmsSendCallback implements ResultCallback {

		final ActiveActivity activity;

		SmsSendCallback(ActiveActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onResult(HttpResult result) {
			if (result.result) {
				ToastUtil.show(activity, "短信发送成功!");
			} else {
				ToastUtil.show(activity, result.message);
			}
		}

	}
