/*
 * Handles the reply that carries the portal address for WebFragment: the progress dialog is closed
 * on every outcome, then a returned address is loaded into the fragment's web view, or on failure
 * the server message may be shown.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

class WebPortalUrlCallback implements ResultCallback {
	final WebFragment fragment;
	final LoadingDialog progress;

	WebPortalUrlCallback(WebFragment fragment, LoadingDialog progress) {
		this.fragment = fragment;
		this.progress = progress;
	}

	@Override
	public void onResult(HttpResult result) {
		progress.dismiss();
		if (result.result) {
			if (result.data.toString().startsWith("http://")) {
				Logger.info("msb:" + result.data.toString());
				fragment.webView.loadUrl(result.data.toString());
			}
		} else {
			// Retryable error codes are skipped without a toast.
			if (!MyApplication.isRetryableError(result.code)) {
				ToastUtil.show(fragment.activity, "" + result.message);
			}
		}
	}
}
