/*
 * After a delete-account request, the loading dialog is dismissed. Success reloads the account
 * list and toasts a confirmation. Failure toasts the server message unless the code is retryable.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.ToastUtil;

class WeiXinDeleteAccountCallback implements ResultCallback {
	final WeiXinListFragment fragment;
	final LoadingDialog progress;

	WeiXinDeleteAccountCallback(WeiXinListFragment fragment, LoadingDialog progress) {
		this.fragment = fragment;
		this.progress = progress;
	}

	@Override
	public void onResult(HttpResult result) {
		// Dismissed before the outcome is checked, so it never stays open.
		progress.dismiss();
		// Success refreshes with reloadAccounts(true), the counterpart of the add callback's false.
		if (result.result) {
			// 刷新数据
			WeiXinListFragment.reloadAccounts(fragment, true);
			ToastUtil.show(fragment.context, "微信账号删除成功");
		} else {
			// Retryable codes get no toast.
			if (!MyApplication.isRetryableError(result.code)) {
				ToastUtil.show(fragment.context, "" + result.message);
			}
		}
	}
}
