/*
 * Shows one merchant's image, name, address, phone button and HTML description. onActivityCreated
 * takes the merchant id from the shared handoff, shows a loading dialog and requests the merchant
 * info with a callback holding this fragment and the dialog. sellerInfo and bindData are
 * package-visible, and bindData renders whatever sellerInfo currently holds. The phone and map
 * actions do nothing while sellerInfo is null. The screen closes itself on resume when
 * MyApplication.isLoginChecked is set, and also when the map screen returns result 101.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenrozo.tab.MapActivity;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.entry.SellerInfo;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.BitmapUtils;

/**
 * Shows one merchant. The merchant id arrives through MyApplication.handOff, not through the
 * intent.
 */
public class SellerDetailFragment extends TabFragment implements
		View.OnClickListener {

	/**
	 * Null until filled from outside this class; bindData, openMap and dialPhone each check it for
	 * null before use.
	 */
	SellerInfo sellerInfo;

	private ImageView thumbView;
	private TextView titleText;
	private TextView addressText;
	private TextView descText;
	private Button phoneButton;

	private ScrollView scrollView;
	private WebView contentWebView;

	private LinearLayout addressLayout;

	SecondLevelActivity activity;

	private String merchantId;

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutResId(), null);
		initViews(view);
		return view;
	}

	@Override
	public String getTitle() {
		return "商家详情";
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_sellerdetail;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (SecondLevelActivity) getActivity();
		activity.setTitle(getTitle());
		// handOff is used once: it is read, the request starts, and then it is cleared. A later
		// creation without a new selection loads nothing.
		if (MyApplication.handOff != null) {
			// toString allows the handoff to hold any object; the id is stored and later sent as a
			// string.
			merchantId = MyApplication.handOff.toString();
			loadSellerDetail();
			MyApplication.handOff = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// This is a one-shot flag: it is cleared before finishing, so the next screen to resume
		// does not close as well.
		if (MyApplication.isLoginChecked) {
			MyApplication.isLoginChecked = false;
			activity.finish();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	private void initViews(View view) {
		thumbView = (ImageView) view.findViewById(R.id.img_url);
		titleText = (TextView) view.findViewById(R.id.tv_title);
		addressText = (TextView) view.findViewById(R.id.tv_address);
		phoneButton = (Button) view.findViewById(R.id.btn_phone);
		descText = (TextView) view.findViewById(R.id.tv_desc);
		phoneButton.setOnClickListener(this);
		addressLayout = (LinearLayout) view.findViewById(R.id.ll_address_check);
		addressLayout.setOnClickListener(this);

		scrollView = (ScrollView) view.findViewById(R.id.sv_content);
		contentWebView = (WebView) view.findViewById(R.id.wv_desc);
		// Overview mode together with a wide viewport lays the page out at its declared width and
		// then zooms out to fit the screen.
		contentWebView.getSettings().setDefaultTextEncodingName("UTF-8");
		contentWebView.getSettings().setLoadWithOverviewMode(true);
		contentWebView.getSettings().setUseWideViewPort(true);
		// 关闭webview中缩放按钮
		contentWebView.getSettings().setBuiltInZoomControls(false);

		// JavaScript is enabled for the merchant's HTML description that bindData loads into this
		// view.
		contentWebView.getSettings().setJavaScriptEnabled(true);
		// 设置是否启用了垂直滚动条。
		contentWebView.setVerticalScrollBarEnabled(true);
		contentWebView.setHorizontalScrollBarEnabled(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_phone:
			dialPhone();
			break;
		case R.id.ll_address_check:
			openMap();
			break;
		}
	}

	/**
	 * The map screen receives the name and address extras; request code 100 is the one
	 * onActivityResult checks.
	 */
	private void openMap() {
		if (sellerInfo != null) {
			Intent intent = new Intent(activity, MapActivity.class);
			intent.putExtra("name", sellerInfo.merchant_name);
			intent.putExtra("address", sellerInfo.merchant_address);
			activity.startActivityForResult(intent, 100);
		}
	}

	private void dialPhone() {
		if (sellerInfo == null) {
			return;
		}
		// ACTION_DIAL opens the dialer with the number filled in but places no call; a telephone
		// value of "123" becomes the URI "tel:123".
		Intent intent = new Intent(Intent.ACTION_DIAL,
				Uri.parse("tel:" + sellerInfo.telephone));
		activity.startActivity(intent);
	}

	final void bindData() {
		if (sellerInfo != null) {
			BitmapUtils.loadImage(getActivity(), thumbView, sellerInfo.thumb, 259);
			titleText.setText(sellerInfo.merchant_name);
			addressText.setText(sellerInfo.merchant_address);

			// The address row is hidden only when the address is null or empty, and bindData never
			// makes it visible again. INVISIBLE keeps the row's space in the layout, unlike GONE.
			if (sellerInfo.merchant_address == null
					|| sellerInfo.merchant_address.equals("")) {
				addressLayout.setVisibility(View.INVISIBLE);
			}
			// The button's enabled state follows the phone value each time bindData runs, while
			// dialPhone itself checks only that sellerInfo is present.
			if (sellerInfo.telephone == null || sellerInfo.telephone.equals("")) {
				phoneButton.setEnabled(false);
			} else {
				phoneButton.setEnabled(true);
			}
			// With a null base URL, relative references in the HTML have no site to resolve
			// against.
			contentWebView.loadDataWithBaseURL(null, sellerInfo.content,
					"text/html", "utf-8", null);
			// The scroll view returns to the top after new content is bound.
			scrollView.smoothScrollTo(0, 0);
		}
	}

	private void loadSellerDetail() {
		ServerApi api = new ServerApi();
		LoadingDialog dialog = new LoadingDialog(activity);
		dialog.show();
		// The "" + concatenation turns merchantId into a String for the request.
		api.getMerchantInfo(activity,
				MyApplication.sessionId, "" + merchantId,
				MyApplication.sessionKey, new SellerDetailCallback(this, dialog));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 100 is the request code used by openMap; result 101 from the map screen closes this
		// screen too.
		if (requestCode == 100 && resultCode == 101) {
			activity.finish();
		}
	}

}
