/*
 * Shows the user agreement in a WebView. setupWebView configures the view and its two clients,
 * then loadAgreement asks the server for the agreement config and hands the reply to
 * WebConfigCallback.
 */
package com.fenrozo.tab;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.util.StringUtils;

/**
 * 程序网页内容显示页面 webView
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebActivity extends Activity{

	WebView webView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_web_layout);
		setupWebView();
		// setupWebView runs first, so webView is assigned before the request is sent.
		loadAgreement();
	}

	private void setupWebView() {
		StringUtils.setTitle(this, "用户协议");

		webView = (WebView) findViewById(R.id.at_web_webview);
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		// Overview mode with a wide viewport fits the page to the screen width, and zoom controls
		// are off.
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
		// Both clients are built with a reference to this activity.
		webView.setWebViewClient(new WebPageClient(this));
		webView.setWebChromeClient(new WebProgressClient(this));
	}
	private void loadAgreement() {
		ServerApi api = new ServerApi();
		api.getSysConfig(this,"agreement",new WebConfigCallback(this));
	}


}
