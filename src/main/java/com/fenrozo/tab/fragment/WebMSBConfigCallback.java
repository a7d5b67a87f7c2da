/*
 * Handles the MSB config response. The loading dialog is dismissed, and when the JSON has data,
 * data.config.url is loaded into the fragment's WebView.
 */
package com.fenrozo.tab.fragment;

import org.json.JSONObject;

import android.widget.Toast;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.JsonUtil;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.Logger;

/**
 * MSB
 */
class WebMSBConfigCallback implements ResultCallback {
	final WebMSBFragment fragment;
	final LoadingDialog progress;

	WebMSBConfigCallback(WebMSBFragment fragment, LoadingDialog progress) {
		this.fragment = fragment;
		this.progress = progress;
	}

	@Override
	public void onResult(HttpResult result) {
		// Dismissed first, so the dialog closes on every outcome.
		progress.dismiss();
		// A failed result does nothing beyond closing the dialog: there is no toast and no load.
		if (result.result) {
			Logger.debug("" + result.data.toString());
			// A body that fails hasArrayData leaves the WebView untouched and shows no message.
			if (JsonUtil.hasArrayData(result.data.toString(), "data")) {
				try {
					JSONObject jsonObject = new JSONObject(result.data.toString());
					// A missing data or config object throws JSONException, which the catch below
					// turns into the parse-failure toast.
					JSONObject configObject = jsonObject.getJSONObject("data").getJSONObject("config");
					// isNull is true for both a missing key and a JSON null, so either case loads
					// an empty string.
					String url = configObject.isNull("url") ? "" : configObject.getString("url");
					Logger.info("" + url);
					fragment.webView.loadUrl(url);
				} catch (Exception e) {
					e.printStackTrace();
					// A parse failure marks the result as failed with code 0 and shows its message.
					result.code = 0;
					result.message = "解析参数失败";
					result.result = false;
					Toast.makeText(fragment.webView.getContext(), result.message, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
