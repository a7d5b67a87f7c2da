/*
 * Shows one fixed agent web page in a WebView inside SecondLevelActivity. The WebView is built and
 * configured when the view is created, the title is set once the activity exists, and the page is
 * loaded again on every onResume, so returning to the fragment reloads it. The view uses a wide
 * viewport with overview mode, JavaScript, and this package's agent client classes for page and
 * browser events.
 */
package com.fenrozo.tab.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.util.LoadingDialog;

@SuppressLint("SetJavaScriptEnabled")
public class WebEveryOneAgentFragment extends TabFragment {
    private WebView webView;
    LoadingDialog loadingDialog;
    private SecondLevelActivity activity;

    @Override
    public String getTitle() {
        return "人人代理";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.af_web_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume always follows onCreateView, so webView is set by the time the URL loads.
        loadAgentUrl();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (SecondLevelActivity) getActivity();
        activity.setTitle(getTitle());
    }

    private void loadAgentUrl() {
        // Exceptions from loadUrl are only logged.
        try {
            webView.loadUrl("http://api.portal.example/public/comm/daili.html");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews(View view) {
        loadingDialog = new LoadingDialog(getActivity());
        webView = (WebView) view.findViewById(R.id.af_web_webview);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Together with the wide viewport on the next line, overview mode zooms pages out so their
        // layout width fits the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        // Both clients receive this fragment, which links page and progress events back to it.
        webView.setWebViewClient(new WebAgentViewClient(this));
        webView.setWebChromeClient(new WebAgentChromeClient(this));
    }
}
