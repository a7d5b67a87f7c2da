/*
 * Keeps link navigation inside WebActivity's WebView and logs each requested URL.
 */
package com.fenrozo.tab;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sdcl.util.Logger;

class WebPageClient extends WebViewClient {
    final WebActivity activity;

    WebPageClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.info("portal_url: " + url);
        view.loadUrl(url);
        // Returning true after loadUrl tells the WebView the host has handled the URL, so no
        // outside app is asked to open it.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {


        super.onPageFinished(view, url);
    }
}
