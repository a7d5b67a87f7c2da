/*
 * Collects a name, phone, email, price and content text for an advert and sends them to the server
 * in one release request. onCreateView inflates the layout, and initViews binds the five inputs,
 * the submit text and the helper listeners, each built with this fragment. onActivityCreated then
 * caches the hosting SecondLevelActivity, which both the toasts and the request use. A tap on
 * submit checks the fields in order; only when all are filled does submitAdvert show a loading
 * dialog and call releaseAd. Hiding the fragment empties every input.
 */
package com.fenrozo.tab.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class OpenAdvertFragment extends TabFragment implements
		View.OnClickListener {

	/**
	 * Bound in initViews; clearInputs and submit read them, so both assume onCreateView has
	 * already run.
	 */
	EditText nameEdit, phoneEdit, emailEdit, moneyEdit, contentEdit;
	/**
	 * Set in onActivityCreated rather than in initViews; submit and submitAdvert rely on it being
	 * set before the user can tap submit.
	 */
	SecondLevelActivity activity;

	private LinearLayout rootLayout;

	private TextView commitText;

	private TextView hotlineText;
	private static final String hotlinePhone = "4000000000";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Passing the container with attachToRoot false gives correct layout params while leaving
		// the attach to the fragment manager.
		View view = inflater.inflate(getLayoutResId(), container, false);
		initViews(view);
		return view;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Inputs are cleared only when the fragment becomes hidden, so a half-filled form is
		// dropped when the user switches away rather than kept for later.
		if (hidden) {
			clearInputs();
		}
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.at_openadvert_fragment;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The page name must match the one in onPause, so each visible stretch is reported as one
		// page view.
		MobclickAgent.onPageStart("OpenAdvertFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OpenAdvertFragment");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (SecondLevelActivity) getActivity();
		activity.setTitle(getTitle());
		// ADJUST_PAN shifts the window instead of resizing it, which keeps the focused field above
		// the soft keyboard.
		activity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	private void initViews(View view) {

		nameEdit = (EditText) view.findViewById(R.id.at_openadvert_frag_name_edt);
		phoneEdit = (EditText) view
				.findViewById(R.id.at_openadvert_frag_phone_edt);
		emailEdit = (EditText) view
				.findViewById(R.id.at_openadvert_frag_email_edt);
		moneyEdit = (EditText) view
				.findViewById(R.id.at_openadvert_frag_money_edt);
		contentEdit = (EditText) view
				.findViewById(R.id.at_openadvert_frag_content_edt);

		rootLayout = (LinearLayout) view
				.findViewById(R.id.af_openadvert_frag_root_layout);

		commitText = (TextView) view
				.findViewById(R.id.at_openadvert_frag_commit_txt);
		commitText.setOnClickListener(this);

		// Layout changes on the root and focus changes on the price and content fields go to
		// separate listener objects, each given this fragment.
		observeLayoutChanges(rootLayout);
		moneyEdit.setOnFocusChangeListener(new OpenAdvertFocusListener(this));
		contentEdit.setOnFocusChangeListener(new OpenAdvertFullFocusListener(this));

		hotlineText = (TextView) view.findViewById(R.id.hotline_tv);
		hotlineText.setOnClickListener(new OpenAdvertDialClickListener(this));
	}

	@Override
	public String getTitle() {
		return "发布广告";
	}

	/**
	 * Sets all five inputs to empty text; it is called from onHiddenChanged when the fragment is
	 * hidden.
	 */
	final void clearInputs() {
		nameEdit.setText("");
		phoneEdit.setText("");
		emailEdit.setText("");
		moneyEdit.setText("");
		contentEdit.setText("");
	}

	@Override
	public void onClick(View v) {
		// Only the submit text is registered with this listener, so any other id falls through and
		// does nothing.
		switch (v.getId()) {
		case R.id.at_openadvert_frag_commit_txt:
			submit();
			break;
		}
	}

	private void submit() {
		final String name = nameEdit.getText().toString();
		final String phone = phoneEdit.getText().toString();
		final String email = emailEdit.getText().toString();
		final String money = moneyEdit.getText().toString();
		final String content = contentEdit.getText().toString();
		// The checks run from name through content and stop at the first empty field. For example,
		// with a name filled in and both phone and email empty, only the phone prompt shows. Text
		// is not trimmed, so a single space counts as filled.
		if (name.equals("")) {
			ToastUtil.show(activity, "请输入姓名");
		} else if (phone.equals("")) {
			ToastUtil.show(activity, "请输入电话");
		} else if (email.equals("")) {
			ToastUtil.show(activity, "请输入邮箱");
		} else if (money.equals("")) {
			ToastUtil.show(activity, "请输入价格");
		} else if (content.equals("")) {
			ToastUtil.show(activity, "请输入内容");
		} else {
			submitAdvert(name, phone, email, money, content);
		}
	}

	private void submitAdvert(final String name, final String phone,
			final String email, final String money, final String content) {
		// A new dialog is shown for each submit and passed to the callback together with this
		// fragment; it is not dismissed here.
		LoadingDialog dialog = new LoadingDialog(activity);
		dialog.show();
		// The session id and key are read from MyApplication statics at the moment of the call.
		ServerApi api = new ServerApi();
		api.releaseAd(activity, MyApplication.sessionId, name, phone, email, money,
				content, MyApplication.sessionKey, new OpenAdvertSubmitCallback(
						this, dialog));
	}

	private void observeLayoutChanges(final View view) {
		android.view.ViewTreeObserver vto = view.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new OpenAdvertLayoutListener(this,
				view));
	}
}
