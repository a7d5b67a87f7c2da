/*
 * Opens one of two web pages in a WebView inside SecondLevelActivity, picked from the shared
 * MyApplication.handOff value. The check runs when the activity is created and each time the
 * fragment is unhidden. "help" asks the server for the help configuration and "msb" logs in to the
 * portal, each through a callback of this package that receives this fragment and a loading
 * dialog. handOff is cleared after any successful read, so each value opens a page at most once
 * and unknown values are dropped.
 */
package com.fenrozo.tab.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.util.LoadingDialog;

/**
 * Shows either the help page or the portal page. The choice comes from the one-shot flag
 * MyApplication.handOff, which holds "help" or "msb".
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebFragment extends TabFragment {
    WebView webView;
    SecondLevelActivity activity;

    @Override
    public String getTitle() {
        return "优品汇";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.af_web_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        initWebView(view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched with show and hide are not recreated, so this is the path that picks
        // up a handOff value set while the fragment was hidden.
        if (!hidden) {
            openPendingPage();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // activity must be set before openPendingPage, which uses it for titles and requests.
        activity = (SecondLevelActivity) getActivity();
        openPendingPage();
    }

    private void openPendingPage() {
        // 1. 显示页面
        if (MyApplication.handOff != null) {
            // If showing a page throws, the clear below is skipped and handOff stays set, so the
            // next unhide tries again.
            try {
                // handOff may hold any object; only a value whose text is exactly "help" or "msb"
                // opens a page.
                String pageName = MyApplication.handOff.toString();
                if (pageName.equals("help")) {
                    showHelpPage();
                    activity.setTitle("帮助中心");
                } else if (pageName.equals("msb")) {
                    showPortalPage();
                    activity.setTitle("优品汇");
                }
                // clear cache flag
                MyApplication.handOff = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called from onCreateView, which runs before onActivityCreated, so the WebView exists before
     * any page is requested.
     */
    private void initWebView(View view) {
        webView = (WebView) view.findViewById(R.id.af_web_webview);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new WebPortalViewClient(this));
        webView.setWebChromeClient(new WebPortalChromeClient(this));
    }

    /**
     * 帮助中心
     */
    private void showHelpPage() {
        // Each request gets its own dialog, shown here and handed to the callback together with
        // this fragment.
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        ServerApi apiServer = new ServerApi();
        apiServer.getSysConfig(activity, "helps", new WebUrlConfigCallback(this, loadingDialog));
    }

    /**
     * 打开网址
     */
    private void showPortalPage() {
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();

        ServerApi apiServer = new ServerApi();
        // The portal login sends the current sessionId and routes the reply to
        // WebPortalUrlCallback.
        apiServer.loginToMsb(activity, MyApplication.sessionId, new WebPortalUrlCallback(this, loadingDialog));
    }
}
