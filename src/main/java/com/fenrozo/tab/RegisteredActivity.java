/*
 * Registers a new account from a phone number, an SMS code and an invite code, after the user
 * ticks the agreement. The get-code button checks the phone number, requests an SMS and starts a
 * 60-second countdown that shows the seconds left and disables the button until it ends. Submit
 * checks the agreement, code and invite code, then allows one attempt per 60 seconds before
 * calling register. The title back button, the login link and the system back button each open
 * LoginActivity and finish this screen. Umeng analytics follows resume and pause, and onDestroy
 * cancels the countdown.
 */
package com.fenrozo.tab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.util.StringUtils;
import com.sdcl.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class RegisteredActivity extends Activity implements View.OnClickListener {

	private View titleBackLayout;
	private TextView getCodeText;
	private TextView commitText;
	private ImageView agreementCheck;
	private TextView agreementText;
	private TextView loginText;
	private EditText phoneEdit;
	private EditText verifyCodeEdit;
	private EditText inviteCodeEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_register_activity);
		initViews();
	}

	private void initViews() {
		titleBackLayout = findViewById(R.id.all_title_tabar_title_left_ll);

		StringUtils.setTitle(RegisteredActivity.this, "注册");
		phoneEdit = (EditText) findViewById(R.id.at_reg_phone_edt);
		getCodeText = (TextView) findViewById(R.id.at_req_getcode_txt);
		inviteCodeEdit = (EditText) findViewById(R.id.at_reg_share_edt);
		verifyCodeEdit = (EditText) findViewById(R.id.at_reg_code_edt);
		commitText = (TextView) findViewById(R.id.at_req_commit_txt);
		agreementCheck = (ImageView) findViewById(R.id.at_req_greement_img);
		agreementText = (TextView) findViewById(R.id.at_req_greement_txt);
		loginText = (TextView) findViewById(R.id.at_req_login_txt);

		// Html.fromHtml colours only the bracketed agreement name inside the sentence.
		agreementText.setText(Html
				.fromHtml("我已阅读并同意<font color=#fd7062>[传说用户协议]</font>"));

		titleBackLayout.setOnClickListener(this);
		getCodeText.setOnClickListener(this);
		commitText.setOnClickListener(this);
		agreementCheck.setOnClickListener(this);
		agreementText.setOnClickListener(this);
		loginText.setOnClickListener(this);
	}

	// 事件执行后的间隔时间(默认：1分钟)
	private static int resendIntervalMs = 60 * 1000;
	// 上次提交注册的时间
	private long lastSubmitTime;
	// 默认倒计时1分钟
	private long countdownMs = 60 * 1000;
	// 倒计时间隔1秒
	private long tickIntervalMs = 1 * 1000;
	/**
	 * Created on the first get-code tap, then reused for later taps.
	 */
	private VerifyCodeTimer countDownTimer;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_title_tabar_title_left_ll:
			startActivity(new Intent(this, LoginActivity.class));
			finish();
			break;
		case R.id.at_req_commit_txt:
			// Checks run in order (agreement, SMS code, invite code, then throttle), and the first
			// failure shows its toast and stops.
			if (!agreementCheck.isSelected()) {
				ToastUtil.show(this, "请查阅用户协议!");
				return;
			}

			if (StringUtils.isEmpty(verifyCodeEdit.getText().toString())) {
				ToastUtil.show(this, "请输入验证码!");
				return;
			}

			if (StringUtils.isEmpty(inviteCodeEdit.getText().toString())) {
				ToastUtil.show(this, "请输入推荐码!");
				return;
			}

			if (isSubmitTooFrequent()) {
				// Seconds left are rounded up. A submit 15,500 ms ago gives (60000 - 15500) / 1000
				// = 44, plus 1, so 45.
				ToastUtil.show(
						this,
						"您的操作过于频繁，请"
								+ (((resendIntervalMs - (System
										.currentTimeMillis() - lastSubmitTime)) / 1000) + 1)
								+ "秒后再试！");
				return;
			}

			// The time is recorded before the request, so a second tap within 60 seconds is
			// blocked whatever the first request returns.
			lastSubmitTime = System.currentTimeMillis();
			register(phoneEdit.getText().toString(), verifyCodeEdit.getText()
					.toString(), inviteCodeEdit.getText().toString());
			break;
		case R.id.at_req_getcode_txt:
			// An SMS is requested only when isMobileNumber accepts the input; otherwise only a
			// toast is shown.
			if (StringUtils.isMobileNumber(phoneEdit.getText().toString())) {
				sendVerifyCode(phoneEdit.getText().toString());
				if (countDownTimer == null) {
					countDownTimer = new VerifyCodeTimer(countdownMs,
							tickIntervalMs);
				}
				countDownTimer.start();
			} else {
				ToastUtil.show(this, "请输入手机号！");
				return;
			}
			break;
		case R.id.at_req_greement_img:
			// The image's selected state is the agreement flag that submit reads.
			if (agreementCheck.isSelected()) {
				agreementCheck.setSelected(false);
			} else {
				agreementCheck.setSelected(true);
			}
			break;
		case R.id.at_req_greement_txt:
			startActivity(new Intent(this, WebActivity.class));
			break;
		case R.id.at_req_login_txt:
			startActivity(new Intent(this, LoginActivity.class));
			finish();
			break;
		}
	}

	/**
	 * The first submit is never blocked, because lastSubmitTime starts at 0. After that, true
	 * while under resendIntervalMs has passed.
	 */
	private boolean isSubmitTooFrequent() {
		boolean result = false;

		long time = System.currentTimeMillis();
		if (lastSubmitTime > 0 && time - lastSubmitTime < resendIntervalMs) {
			result = true;
		}
		return result;
	}

	class VerifyCodeTimer extends CountDownTimer {
		public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			getCodeText.setText("获取验证码");
			getCodeText.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Whole seconds are truncated, so 59,999 ms left shows 59.
			getCodeText.setText(millisUntilFinished / 1000 + "秒后重新发送");
			getCodeText.setEnabled(false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(RegisteredActivity.this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(RegisteredActivity.this);
	}

	@Override
	protected void onDestroy() {
		// Cancelling keeps the timer from updating getCodeText after the activity is gone.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	private void sendVerifyCode(String mobile) {
		ServerApi serverApi = new ServerApi();
		serverApi.sendMsg(this, mobile, 2, new SmsSendResponseHandler(this));
	}

	private void register(String phoneNumber, String smsCode,
			String referralCode) {
		ServerApi serverApi = new ServerApi();
		serverApi.register(this, phoneNumber, smsCode, referralCode,
				new RegisterResponseHandler(this, phoneNumber));
	}

	/**
	 * Back goes to the login screen instead of just closing this screen.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}
}
