/*
 * Shows one advert's details, fetched from the server with a key that another screen leaves in
 * MyApplication.handOff. Both onActivityCreated and onHiddenChanged (when shown) build a fresh web
 * view, copy handOff into pendingData, send the detail request through submitData, and then clear
 * handOff. AdvertDetailCallback receives that response. updateViews fills the text views from
 * advertInfo, and showContent then picks either the HTML text block or the web view. The commit
 * button sends pendingData again through applyAdvert, but only once advertInfo is non-null.
 */
package com.fenrozo.tab.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.entry.AdvertInfo;
import com.fenrozo.tab.util.NetworkImageGetter;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

@SuppressLint("SetJavaScriptEnabled")
public class AdvertDetailFragment extends TabFragment implements
		View.OnClickListener {

	SecondLevelActivity activity;
	private TextView titleText;
	private TextView priceText;
	private TextView countText;
	private TextView limitGradeText;
	private TextView priceOneText;
	private TextView contentText;
	private TextView commitText;
	private TextView progressText;
	private ProgressBar progressBar;
	private LinearLayout contentLinear;
	private FrameLayout contentFrame;
	private com.fenrozo.tab.view.CustomWebView webView;

	AdvertInfo advertInfo;

	/**
	 * Holds the value handed over through MyApplication.handOff. It is sent with both the detail
	 * request and the commit request, so it must stay set after the detail loads.
	 */
	private String pendingData = "";

	private LinearLayout scrollLinear;

	int pendingRequests = 0;

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

		// When hidden, both content containers are collapsed and the web view is given an empty
		// document, so the previous advert's page is not left loaded while another screen is in
		// front.
		if (hidden) {
			contentLinear.setVisibility(View.GONE);
			contentFrame.setVisibility(View.GONE);
			webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
		} else {
			// Builds a fresh web view each time the fragment is shown. The one from before is
			// removed from the frame and destroyed.
			if (webView != null) {
				// The old web view is detached from the frame before destroy() is called, because
				// a WebView should not be destroyed while it is still attached to the view
				// hierarchy.
				contentFrame.removeView(webView);
				webView.destroy();
			}
			setupWebView();
			// handOff is cleared after use, so a later show with no new hand-off keeps the current
			// advert and sends no second request.
			if (MyApplication.handOff != null) {
				pendingData = MyApplication.handOff.toString();
				submitData();
				MyApplication.handOff = null;
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(getLayoutResId(), null);
		bindViews(v);

		return v;

	}

	@Override
	public String getTitle() {
		return "广告详情";
	}

	final void fetchAdvert() {

		new ServerApi().getUnreadNum(activity, MyApplication.sessionId,
				new AdvertUnreadCallback(this));

	}

	@Override
	protected int getLayoutResId() {
		return R.layout.at_advert_detail_activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (SecondLevelActivity) getActivity();
		activity.setTitle(getTitle());

		// setupWebView must run after activity is assigned, because it constructs the web view
		// with activity and adds it to contentFrame from onCreateView.
		setupWebView();

		if (MyApplication.handOff != null) {
			pendingData = MyApplication.handOff.toString();
			submitData();
			MyApplication.handOff = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();

	}

	private void bindViews(View v) {

		commitText = (TextView) v
				.findViewById(R.id.at_advert_detail_commit_txt);
		titleText = (TextView) v.findViewById(R.id.at_advert_detail_title_txt);
		countText = (TextView) v.findViewById(R.id.at_advert_detail_count_txt);
		limitGradeText = (TextView) v
				.findViewById(R.id.at_advert_detail_limit_grade_txt);
		if (countText != null) {
			countText.setVisibility(View.GONE);
		}
		priceText = (TextView) v
				.findViewById(R.id.at_advert_detail_price_txt);
		priceOneText = (TextView) v
				.findViewById(R.id.at_advert_detail_price_one_txt);
		progressText = (TextView) v
				.findViewById(R.id.at_advert_detail_progress_txt);

		contentText = (TextView) v
				.findViewById(R.id.at_advert_detail_content_txt);

		progressBar = (ProgressBar) v
				.findViewById(R.id.at_advert_detail_progress);

		contentLinear = (LinearLayout) v
				.findViewById(R.id.at_advert_detail_content_linear);

		contentFrame = (FrameLayout) v
				.findViewById(R.id.at_advert_detail_content_frame);
		scrollLinear = (LinearLayout) v
				.findViewById(R.id.at_advert_detail_scroll_linear);

		commitText.setOnClickListener(this);

		observeLayout(scrollLinear, contentFrame);
	}

	/**
	 * Wide-viewport plus overview mode scales the page to the frame width with zoom still allowed.
	 * The frame is emptied before the add so it never holds more than one web view.
	 */
	private void setupWebView() {

		webView = new com.fenrozo.tab.view.CustomWebView(activity);
		webView.getSettings().setDefaultTextEncodingName("UTF-8");

		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setBuiltInZoomControls(false);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);

		webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

		// WRAP_CONTENT height lets the frame grow to the page's full height inside the scrolling
		// layout instead of scrolling on its own.
		webView.setLayoutParams(new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		webView.setWebViewClient(new AdvertDetailWebViewClient(this));
		webView.setWebChromeClient(new AdvertDetailWebChromeClient(this));

		contentFrame.removeAllViews();
		contentFrame.addView(webView);
	}

	/**
	 * Re-applies MATCH_PARENT width and WRAP_CONTENT height to the web view, the frame and the
	 * scroll layout, so each one measures again against its current content.
	 */
	final void updateLayoutParams() {
		webView.setLayoutParams(new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		contentFrame.setLayoutParams(new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		scrollLinear.setLayoutParams(new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.at_advert_detail_commit_txt:
			// The commit request needs the loaded advert. Before the detail response arrives, a
			// toast says the advert info was not obtained.
			if (advertInfo != null) {
				Logger.debug("" + advertInfo.toString());

				applyAdvert(pendingData);
			} else {
				ToastUtil.show(activity, "未获取到广告信息");
			}

			break;
		}

	}

	final void updateViews() {
		if (advertInfo != null) {
			titleText.setText("" + advertInfo.ad_title);
			priceText.setText("悬赏金额：" + advertInfo.budget);
			priceOneText.setText("单价：" + advertInfo.price);
			countText.setText("数量" + advertInfo.number);
			// The count text is filled in but kept hidden, as bindViews also does.
			countText.setVisibility(View.GONE);
			limitGradeText.setText("等级："
					+ MyApplication.getGradeName(getActivity(),
							advertInfo.limit_grade));
			// finish_percent drives both the label and the bar, e.g. 40 shows "40%" and a bar at
			// 40 of the default maximum of 100.
			progressText.setText(advertInfo.finish_percent + "%");

			progressBar.setProgress(advertInfo.finish_percent);

			showContent();
		}

	}

	/**
	 * ad_type 1 renders intro as HTML in contentText, with images fetched by NetworkImageGetter,
	 * and only this case shows the commit button. Any other type hides the text block and the
	 * commit button and loads advertInfo.link in the web view.
	 */
	private void showContent() {
		if (advertInfo.ad_type == 1) {
			contentText.setText(Html.fromHtml(advertInfo.intro,
					new NetworkImageGetter(activity, contentText), null));
			contentLinear.setVisibility(View.VISIBLE);
			contentFrame.setVisibility(View.GONE);
			commitText.setVisibility(View.VISIBLE);
		} else {
			contentLinear.setVisibility(View.GONE);
			contentFrame.setVisibility(View.VISIBLE);
			commitText.setVisibility(View.GONE);
			webView.loadUrl(advertInfo.link);
		}
	}

	private void submitData() {
	

		// Sends the session id, pendingData and session key. The result arrives in
		// AdvertDetailCallback.
		new ServerApi()
				.getAdInfo(activity, MyApplication.sessionId,
						"" + pendingData, MyApplication.sessionKey, new AdvertDetailCallback(this));
		
	}

	private void applyAdvert(String pendingData2) {
		// Sends the same key as the detail request, plus the session values. The response goes to
		// AdvertShareCallback.
		new ServerApi().getAdProfit(activity, MyApplication.sessionId,
				pendingData2, MyApplication.sessionKey,
				new AdvertShareCallback(this));
	}

	private void observeLayout(final View root, final View keyboardTriggerView) {

		// The listener runs on every layout pass of root, with contentFrame passed as the view
		// that reacts to the keyboard.
		root.getViewTreeObserver().addOnGlobalLayoutListener(new AdvertKeyboardLayoutListener(this, root, keyboardTriggerView));
	}

}
