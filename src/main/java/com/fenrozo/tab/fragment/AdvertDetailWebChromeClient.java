/*
 * Logs WebView load progress for the advert page, and calls updateLayoutParams on the fragment
 * each time progress reports 100.
 */
package com.fenrozo.tab.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.sdcl.util.Logger;

class AdvertDetailWebChromeClient extends WebChromeClient {
	final AdvertDetailFragment fragment;

	AdvertDetailWebChromeClient(AdvertDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			//加载完成
			fragment.updateLayoutParams();
			Logger.info("加载完成");
		} else {
			//加载中
			Logger.info("加载进度:" + newProgress);
		}
	}
}
