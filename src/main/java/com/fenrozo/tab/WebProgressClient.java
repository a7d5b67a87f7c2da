/*
 * Logs page-load progress for WebActivity's WebView, with a separate message once progress reaches
 * 100, the top of its 0 to 100 range.
 */
package com.fenrozo.tab;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.sdcl.util.Logger;

class WebProgressClient extends WebChromeClient {
    final WebActivity activity;

    WebProgressClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            Logger.info("加载完成");
        } else {
            Logger.info("加载进度:" + newProgress);
        }

    }
}
