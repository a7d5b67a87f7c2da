/*
 * Turns the message codes sent by WeiXinAuthListener and WeiXinUserInfoListener into UI feedback
 * on this Handler's thread. The codes are 0 auth start, 1 error, 2 profile fetch start, 3 profile
 * received and 4 cancel. Codes 1, 3 and 4 also dismiss the fragment's loadingDialog when it is
 * showing. Any other code is ignored.
 */
package com.fenrozo.tab.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class WeiXinAuthHandler extends Handler {
	final WeiXinListFragment fragment;

	WeiXinAuthHandler(WeiXinListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// Codes 0 and 2 only toast and leave the dialog open, because the flow is still running.
		if (msg.what == 0) {
			Toast.makeText(fragment.context, "授权开始", Toast.LENGTH_SHORT).show();
		} else if (msg.what == 1) {
			if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
				fragment.loadingDialog.dismiss();
			}
			Toast.makeText(fragment.context, "授权错误", Toast.LENGTH_SHORT).show();
		} else if (msg.what == 2) {
			Toast.makeText(fragment.context, "获取平台数据开始...", Toast.LENGTH_SHORT).show();
		} else if (msg.what == 3) {
			// Code 3 shows no toast, because WeiXinUserInfoListener goes on to report its own
			// outcome.
			if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
				fragment.loadingDialog.dismiss();
			}
		} else if (msg.what == 4) {
			if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
				fragment.loadingDialog.dismiss();
			}
			Toast.makeText(fragment.context, "授权取消", Toast.LENGTH_SHORT).show();
		}
	}
}
