/*
 * Implements a two-page password screen: one page changes the password from the old one, the other
 * verifies the user's phone by SMS code. onCreateView binds the tab headers and the pager.
 * onActivityCreated then casts the host activity and inflates both pages into the adapter, so that
 * order is required. Tab taps call switchTab, which moves the pager and the indicators together.
 * Submits go through ServerApi with callbacks, and a 30-second countdown locks the get-code button
 * between sends.
 */
package com.fenrozo.tab.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrozo.tab.FindPwdNextCallback;
import com.fenrozo.tab.FindPwdSendCallback;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.adapter.TabPagerAdapter;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.util.LoadingDialog;
import com.fenrozo.tab.util.StringUtils;
import com.fenrozo.tab.view.TabViewpager;
import com.sdcl.util.ToastUtil;

public class UpdatePwdFragment extends TabFragment implements OnClickListener {

	private TabViewpager viewPager;
	private TabPagerAdapter pagerAdapter;
	private View pwdUpdatePage;
	private EditText originalPwdEdt;
	private EditText newPwdEdt;
	private EditText confirmPwdEdt;
	private TextView pwdCommitBtn;
	private View codePage;
	private EditText phoneEdt;
	private EditText codeEdt;
	private TextView getCodeBtn;
	private TextView pwdUpdateTab;
	private View pwdUpdateIndicator;
	private TextView codeUpdateTab;
	private View codeUpdateIndicator;
	private TextView codeCommitBtn;
	/**
	 * Resend lockout for the get-code button: 30000 ms counted in 1000 ms ticks, so the button
	 * stays disabled for about thirty ticks before onFinish re-enables it.
	 */
	private long totalMillis = 30000;
	private long intervalMillis = 1000;
	/**
	 * Created on the first code request and reused after that; onDestroy cancels it and sets it to
	 * null.
	 */
	private CodeCountDownTimer codeTimer;

	SecondLevelActivity activity;
	
	@Override
	public void onDestroy() {
		// Cancelling stops later onTick/onFinish calls from writing to getCodeBtn after the
		// fragment is destroyed.
		if (codeTimer != null) {
			codeTimer.cancel();
			codeTimer = null;
		}
		super.onDestroy();
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(getLayoutResId(), null);
		initViews(contentView);
		return contentView;
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	public String getTitle(){
		return "修改密码";
	}
	
	protected int getLayoutResId() {
		return R.layout.at_update_pwd_activity;
	}
	
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);		
		// The activity is cast before initPages because both pages are inflated from it and the
		// toasts and ServerApi calls use it.
		activity = (SecondLevelActivity) getActivity();
		activity.setTitle(getTitle());
		// This runs after onCreateView, so pagerAdapter and the indicator views from initViews
		// already exist when the pages are added.
		initPages();
	}
	
	private void initViews(View contentView) {
		pwdUpdateTab = (TextView) contentView.findViewById(R.id.at_update_pwd_pwdupdate_txt);
		pwdUpdateIndicator = contentView.findViewById(R.id.at_update_pwd_pwdupdate_view);
		codeUpdateTab = (TextView) contentView.findViewById(R.id.at_update_pwd_codeupdate_txt);
		codeUpdateIndicator = contentView.findViewById(R.id.at_update_pwd_codeupdate_view);
		pwdUpdateTab.setOnClickListener(this);
		codeUpdateTab.setOnClickListener(this);
		
		viewPager = (TabViewpager) contentView.findViewById(R.id.at_update_pwd_viewpager);
		pagerAdapter = new TabPagerAdapter();
		viewPager.setAdapter(pagerAdapter);
		// Swiping is turned off, so the page only changes through switchTab when a tab header is
		// tapped.
		viewPager.setScrollble(false);
	}
	
	private void initPages() {
		pwdUpdatePage = LayoutInflater.from(activity).inflate(R.layout.at_update_pwd_pwdupdate_item, null);
		codePage = LayoutInflater.from(activity).inflate(R.layout.at_update_pwd_code_item, null);
		pagerAdapter.addView2(pwdUpdatePage);
		pagerAdapter.addView2(codePage);
		pagerAdapter.notifyDataSetChanged();
		// Page 0, the old-password form, is shown and marked selected when the screen opens.
		switchTab(0);
		
		//initial input by page
		originalPwdEdt = (EditText) pwdUpdatePage.findViewById(R.id.at_update_pwd_pwdupdate_initial_edt);
		newPwdEdt = (EditText) pwdUpdatePage.findViewById(R.id.at_update_pwd_pwdupdate_pwd_edt);
		confirmPwdEdt = (EditText) pwdUpdatePage.findViewById(R.id.at_update_pwd_pwdupdate_pwd_next_edt);
		
		phoneEdt = (EditText) codePage.findViewById(R.id.at_update_pwd_code_phone_edt);
		codeEdt = (EditText) codePage.findViewById(R.id.at_update_pwd_code_code_edt);
		getCodeBtn = (TextView) codePage.findViewById(R.id.at_update_pwd_code_getcode_txt);
		codeCommitBtn = (TextView) codePage.findViewById(R.id.at_update_pwd_code_commit_txt);
		
		pwdCommitBtn = (TextView) pwdUpdatePage.findViewById(R.id.at_update_pwd_pwdupdate_commit_txt);
		
		pwdCommitBtn.setOnClickListener(this);
		getCodeBtn.setOnClickListener(this);
		codeCommitBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.at_update_pwd_pwdupdate_txt: // pwd update tab
			switchTab(0);
			break;
		case R.id.at_update_pwd_codeupdate_txt:// code update tab
			switchTab(1);
			break;
		case R.id.at_update_pwd_code_getcode_txt: // get verification code
			// Requesting a code needs a number that passes isMobileNumber; the commit branch below
			// only checks that the field is not empty.
			if (!StringUtils.isMobileNumber(phoneEdt.getText().toString())) {
				ToastUtil.show(activity, "请输入手机号！");
				break;
			}
			LoadingDialog dialog = new LoadingDialog(activity);
			dialog.show();
			// The loading dialog is passed into the callback; nothing in this method dismisses it.
			new ServerApi().sendMsg(activity, phoneEdt.getText().toString(), 3, new FindPwdSendCallback(activity, dialog));
			// The countdown starts as soon as the request is sent, not when it succeeds. Calling
			// start on the reused timer restarts it from the full 30 seconds.
			if (codeTimer == null) {
				codeTimer = new CodeCountDownTimer(totalMillis, intervalMillis);
			}
			codeTimer.start();
			break;
		case R.id.at_update_pwd_code_commit_txt: // submit code update, as FindPwdActivity does
			if (phoneEdt.getText().toString().equals("")) {
				ToastUtil.show(activity, "请输入手机号！");
			} else if (codeEdt.getText().toString().equals("")) {
				ToastUtil.show(activity, "请输入验证码！");
			} else {
				new ServerApi().checkMsgCode(activity, phoneEdt.getText().toString(), 3, codeEdt.getText().toString(),
						new FindPwdNextCallback(activity, phoneEdt.getText().toString()));
			}
			break;
		case R.id.at_update_pwd_pwdupdate_commit_txt: // submit old pwd update 
			submitPwdUpdate();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Moves the pager and sets the selected state of the matching indicator. A pos other than 0 or
	 * 1 still reaches setCurrentItem but leaves both indicators as they were.
	 */
	private void switchTab(int pos) {
		viewPager.setCurrentItem(pos);
		switch (pos) {
		case 0:
			pwdUpdateIndicator.setSelected(true);
			codeUpdateIndicator.setSelected(false);
			break;
		case 1:
			pwdUpdateIndicator.setSelected(false);
			codeUpdateIndicator.setSelected(true);
			break;
		default:
			break;
		}
	}
	
	private void submitPwdUpdate() {
		String originalPwd = originalPwdEdt.getText().toString();
		String newPwd = newPwdEdt.getText().toString();
		String confirmPwd = confirmPwdEdt.getText().toString();
		
		// The checks run in order and stop at the first failure with a toast, so only one problem
		// is reported per tap.
		if (originalPwd.equals("")) {
			ToastUtil.show(activity, "请输入原始密码");
			return;
		}
		if (newPwd.equals("")) {
			ToastUtil.show(activity, "请输入新密码");
			return;
		}
		// Only the minimum length is checked here: a 7-character password stops at this point and
		// an 8-character one passes.
		if (newPwd.length()<8) {
			ToastUtil.show(activity, "请输入8-16个字符长度的密码");
			return;
		}
		if (confirmPwd.equals("")) {
			ToastUtil.show(activity, "请再次输入新密码");
			return;
		}
		
		if (!newPwd.equals(confirmPwd)) {
			ToastUtil.show(activity, "两次新密码输入不一致");
			return;
		}
		
		// The request is sent only after every check passes, including the exact match between the
		// new and confirm fields.
		requestPwdUpdate(originalPwd, newPwd);
	}
	
	/**
	 * Empties the three old-password page fields and leaves the phone/code page untouched.
	 */
	final void clearInputs() {
		originalPwdEdt.setText("");
		newPwdEdt.setText("");
		confirmPwdEdt.setText("");
	}
	
	private void requestPwdUpdate(String originalPwd, String newPwd) {
		// The current MyApplication.sessionId goes along with the old and new passwords; the
		// response is handled by PasswordChangeCallback, which gets this fragment.
		new ServerApi().resetPwd(activity, MyApplication.sessionId, originalPwd, newPwd,
				new PasswordChangeCallback(this));
	}
	
	/**
	 * An inner (non-static) class, so its callbacks can reach the outer fragment's getCodeBtn.
	 */
	class CodeCountDownTimer extends CountDownTimer {

		public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		public void onFinish() {
			getCodeBtn.setText("获取验证码");
			getCodeBtn.setEnabled(true);
		}
		
		public void onTick(long millisUntilFinished) {
			// Integer division drops the fraction, so 29400 ms left shows 29 seconds.
			getCodeBtn.setText(millisUntilFinished/1000 + "秒后重新发送");
			getCodeBtn.setEnabled(false);
		}
	}
	
}
