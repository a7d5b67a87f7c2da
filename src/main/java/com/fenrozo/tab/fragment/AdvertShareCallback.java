/*
 * Handles a share-info response. A non-null ShareInfo leads to SecondLevelActivity being opened. A
 * failure whose code is not retryable toasts the server message.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.entry.ShareInfo;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

class AdvertShareCallback implements ResultCallback {
	final AdvertDetailFragment fragment;

	AdvertShareCallback(AdvertDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(HttpResult result) {
		// The whole result is logged before it is checked, including failures.
		Logger.debug("" + result.toString());
		if (result.result) {
			try {
				// Data of another type throws ClassCastException, which is printed, so nothing is
				// opened and handOff is left as it was.
				ShareInfo shareInfo = (ShareInfo) result.data;
				// A successful result with null data opens nothing and shows no toast.
				if (shareInfo != null) {
					// The ShareInfo goes through MyApplication.handOff and is set before the
					// start; the intent carries only fragment type 6 for SecondLevelActivity.
					MyApplication.handOff = shareInfo;

					fragment.activity.startActivity(new Intent(fragment.activity, SecondLevelActivity.class)
							.putExtra("com.fenrozo.fragment.type", 6)
					);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Retryable codes fail silently.
			if (!MyApplication.isRetryableError(result.code)) {
				ToastUtil.show(fragment.activity, "" + result.message);
			}
		}
	}
}
