/*
 * After an add-account request, the loading dialog is dismissed. Success reloads the account list
 * and toasts a confirmation. Failure toasts the server message unless the code is retryable.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.ToastUtil;

class WeiXinAddAccountCallback implements ResultCallback {
	final WeiXinListFragment fragment;
	final LoadingDialog progress;

	WeiXinAddAccountCallback(WeiXinListFragment fragment, LoadingDialog progress) {
		this.fragment = fragment;
		this.progress = progress;
	}

	@Override
	public void onResult(HttpResult result) {
		// Dismissed first, so the dialog closes whatever the outcome.
		progress.dismiss();
		// Success refreshes with reloadAccounts(false); the delete callback passes true instead.
		if (result.result) {
			// 刷新数据
			WeiXinListFragment.reloadAccounts(fragment, false);
			ToastUtil.show(fragment.context, "微信账号添加成功");
		} else {
			// Retryable codes fail silently.
			if (!MyApplication.isRetryableError(result.code)) {
				ToastUtil.show(fragment.context, "" + result.message);
			}
		}
	}
}
