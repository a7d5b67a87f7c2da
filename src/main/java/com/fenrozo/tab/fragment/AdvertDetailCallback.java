/*
 * Handles the advert-detail response. On success the AdvertInfo is stored on both the fragment and
 * MyApplication.advertInfo, and the views are redrawn. On a failure whose code is not retryable,
 * the server message is toasted and an AdvertCloseTask is posted to finish the activity.
 */
package com.fenrozo.tab.fragment;

import android.os.Handler;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.entry.AdvertInfo;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

class AdvertDetailCallback implements ResultCallback {
	final AdvertDetailFragment fragment;

	AdvertDetailCallback(AdvertDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(HttpResult result) {
		// fetchAdvert runs on every result, before success or failure is checked.
		fragment.fetchAdvert();
		if (result.result) {
			try {
				// Data of any other type throws ClassCastException, which the catch prints, so the
				// fragment keeps its previous advert.
				AdvertInfo advertInfo = (AdvertInfo)result.data;
				if (advertInfo != null) {
					Logger.info("" + advertInfo.toString());
					fragment.advertInfo = advertInfo;
					MyApplication.advertInfo = fragment.advertInfo;
					fragment.updateViews();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Retryable codes get no toast, and the page stays open.
			if (!MyApplication.isRetryableError(result.code)) {
				ToastUtil.show(fragment.activity, "" + result.message);
				// new Handler() binds to the calling thread's Looper, so the close task runs on
				// that thread.
				new Handler().postDelayed(new AdvertCloseTask(this), 500); // 返回错误500ms关闭
			}
		}
	}
}
