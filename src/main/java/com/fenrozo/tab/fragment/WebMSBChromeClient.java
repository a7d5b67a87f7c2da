/*
 * Logs WebView loading progress, with a separate message at 100. It keeps the fragment but never
 * reads it.
 */
package com.fenrozo.tab.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.sdcl.util.Logger;

class WebMSBChromeClient extends WebChromeClient {
	final WebMSBFragment fragment;

	WebMSBChromeClient(WebMSBFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			//加载完成
			Logger.info("加载完成");
		} else {
			//加载中
			Logger.info("加载进度:" + newProgress);
		}
	}
}
