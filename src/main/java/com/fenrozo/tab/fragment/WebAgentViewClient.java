/*
 * Keeps agent web pages inside the WebView and ties the fragment's loading dialog to page loads,
 * showing it when a page starts and dismissing it when it finishes.
 */
package com.fenrozo.tab.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sdcl.util.Logger;

class WebAgentViewClient extends WebViewClient {
    final WebEveryOneAgentFragment fragment;

    WebAgentViewClient(WebEveryOneAgentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.debug("portal_url: " + url);
        // Every link loads in this same WebView, and returning true keeps the system from also
        // handling it.
        view.loadUrl(url);
        return true;

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        try {
            // The isShowing check avoids a second dismiss, and the try logs any error from the
            // dialog instead of letting it escape the callback.
            if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
                fragment.loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        try {
            // A null or empty url shows no dialog, and the isShowing check prevents showing it
            // twice.
            if (url != null && !url.equals("")) {
                if (fragment.loadingDialog != null && !fragment.loadingDialog.isShowing()) {
                    fragment.loadingDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
