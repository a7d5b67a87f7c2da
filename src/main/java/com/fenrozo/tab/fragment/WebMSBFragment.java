/*
 * Hosts the help page or the portal page in SecondLevelActivity, picked from MyApplication.handOff
 * when the activity is created and whenever the fragment is unhidden. The title first shows the
 * fragment's own title and is then replaced by the page-specific one. showingHelp records the last
 * page requested and keeps its value when handOff is absent or unmatched. Every request goes
 * through ServerApi with a fresh loading dialog, and replies go to this package's MSB callback
 * classes.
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
 * Uses the same one-shot handOff handling as WebFragment, with its own client and callback
 * classes. It also records which page was requested last.
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebMSBFragment extends TabFragment {
    WebView webView;
    SecondLevelActivity activity;
    /**
     * Created with the WebView; the page request methods declare their own local dialogs of the
     * same name, which shadow this field inside them.
     */
    LoadingDialog loadingDialog;
    /**
     * True after a "help" request, false after "msb", and false before any page is opened.
     */
    boolean showingHelp;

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
        if (!hidden) {
            openPendingPage();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (SecondLevelActivity) getActivity();
        // Set before openPendingPage, so a missing or unknown handOff still leaves a title on
        // screen.
        activity.setTitle(getTitle());

        openPendingPage();
    }

    private void openPendingPage() {
        // 1. 显示页面
        if (MyApplication.handOff != null) {
            try {
                // Only the exact texts "help" and "msb" match; any other value is dropped by the
                // clear below without changing showingHelp.
                String pageName = MyApplication.handOff.toString();
                if (pageName.equals("help")) {
                    showHelpPage();
                    activity.setTitle("帮助中心");
                    showingHelp = true;
                } else if (pageName.equals("msb")) {
                    showPortalPage();
                    activity.setTitle("优品汇");
                    showingHelp = false;
                }
                // clear cache flag
                MyApplication.handOff = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initWebView(View view) {
        loadingDialog = new LoadingDialog(getActivity());
        webView = (WebView) view.findViewById(R.id.af_web_webview);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // Unlike the other web fragments in this package, this one hides the vertical scroll bar.
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new WebMSBViewClient(this));
        webView.setWebChromeClient(new WebMSBChromeClient(this));
    }

    /**
     * 帮助中心
     */
    private void showHelpPage() {
        // This local dialog, not the field, is shown and passed to WebMSBConfigCallback.
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        ServerApi apiServer = new ServerApi();
        apiServer.getSysConfig(activity, "helps", new WebMSBConfigCallback(this, loadingDialog));
    }

    /**
     * 打开网址
     */
    private void showPortalPage() {
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();

        ServerApi apiServer = new ServerApi();
        // The portal login sends the current sessionId and routes the reply to WebPageUrlCallback
        // with this fragment.
        apiServer.loginToMsb(activity, MyApplication.sessionId, new WebPageUrlCallback(this, loadingDialog));
    }
}
