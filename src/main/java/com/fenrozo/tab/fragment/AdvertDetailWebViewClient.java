/*
 * Decides where each link clicked in the advert-detail WebView opens. The advert's own link
 * reloads in place, and any other URL goes to MyApplication.openUrl with the fragment's activity.
 */
package com.fenrozo.tab.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenrozo.tab.MyApplication;
import com.sdcl.util.Logger;

class AdvertDetailWebViewClient extends WebViewClient {
	final AdvertDetailFragment fragment;

	AdvertDetailWebViewClient(AdvertDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Logger.info("portal_url: " + url);
		// Only an exact match with advertInfo.link stays in this WebView; every other URL, null
		// included, goes to MyApplication.openUrl.
		if (url != null && fragment.advertInfo != null && url.equals(fragment.advertInfo.link)) { // 如果是广告详情内部链接,则使用Webview打开
			view.loadUrl(url);
		} else { // 其它链接交由MyApplication打开
			try {
				// Exceptions from openUrl are printed, and the click is still reported as handled.
				MyApplication.openUrl(fragment.activity, url);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Returning true tells the WebView the navigation was handled here, so the only load it
		// does is the explicit loadUrl above.
		return true;
	}

	/**
	 * Both remaining overrides only defer to the base class.
	 */
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}
}
