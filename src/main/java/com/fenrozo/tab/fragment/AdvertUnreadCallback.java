/*
 * Turns an unread-count response into a broadcast on the search action. The broadcast is typed as
 * advnum and carries the count as an int extra. Failures toast the message unless the code is
 * retryable.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.ToastUtil;

class AdvertUnreadCallback implements ResultCallback {
	final AdvertDetailFragment fragment;

	AdvertUnreadCallback(AdvertDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(HttpResult result) {
		if (result.result) {
			// The data's string must be a decimal int: "7" broadcasts 7. No try block surrounds
			// the parse, so a non-numeric value throws NumberFormatException out of onResult.
			String msgnum = result.data.toString();
			//发送广播
			Intent intent = new Intent("com.fenrozo.action.search");
			intent.putExtra("com.fenrozo.search.type", "com.fenrozo.action.type.advnum")
					.putExtra("com.fenrozo.action.search.unreadnum", Integer.parseInt(msgnum));
			fragment.activity.sendBroadcast(intent);

		} else {
			if (!MyApplication.isRetryableError(result.code)) {
				ToastUtil.show(fragment.activity, "" + result.message);
			}
		}
	}
}
