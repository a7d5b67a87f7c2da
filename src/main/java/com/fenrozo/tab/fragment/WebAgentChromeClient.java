/*
 * Logs page load progress for the agent web view: 100 logs a completion message, and any other
 * value logs the current percentage.
 */
package com.fenrozo.tab.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.sdcl.util.Logger;

class WebAgentChromeClient extends WebChromeClient {
    final WebEveryOneAgentFragment fragment;

    WebAgentChromeClient(WebEveryOneAgentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        if (progress == 100) {
            Logger.debug("加载完成");
        } else {
            Logger.debug("加载进度:" + progress);
        }
    }
}
