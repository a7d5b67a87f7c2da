/*
 * Keeps every navigation in the current WebView and ties the fragment's loadingDialog to page
 * loads. The dialog is shown when a page with a non-empty URL starts and dismissed when a page
 * finishes. Both steps are skipped while showingHelp is set or the dialog is null.
 */
package com.fenrozo.tab.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sdcl.util.Logger;

class WebMSBViewClient extends WebViewClient {
	final WebMSBFragment fragment;

	WebMSBViewClient(WebMSBFragment fragment) {
		super();
		this.fragment = fragment;
	}

	//所有链接都在当前WebView中打开
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Logger.info("portal_url: " + url);
		// Returning true after loading here keeps the WebView from handling the URL a second time.
		view.loadUrl(url);
		return true;
	}

	//开始加载网页时要做的工作
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		try {
			if (url != null && !url.equals("")) {
				// The isShowing check means a second start before a finish does not show the
				// dialog again.
				if (!fragment.showingHelp && fragment.loadingDialog != null && !fragment.loadingDialog.isShowing()) {
					fragment.loadingDialog.show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//加载完成之后要做的工作
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		try {
			// No URL check is made here, so any finished page closes a showing dialog.
			if (!fragment.showingHelp && fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
				fragment.loadingDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
