/*
 * Keeps every link tapped in the portal web view loading in that same view and logs each URL; page
 * finish only runs the default behaviour.
 */
package com.fenrozo.tab.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sdcl.util.Logger;

class WebPortalViewClient extends WebViewClient {
    final WebFragment fragment;

    WebPortalViewClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.debug("portal_url: " + url);
        view.loadUrl(url);
        // 如果不需要其他对点击链接事件的处理返回true，否则返回false
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // No loading dialog is handled here, unlike in the agent web view.
        super.onPageFinished(view, url);
    }
}
