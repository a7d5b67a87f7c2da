/*
 * Requests an SMS verification code for the logged-in user's mobile number and then submits the
 * code the user types, both through ServerApi with callbacks that receive this activity. Tapping
 * the get-code button sends the request, starts a 60-second countdown that disables the button
 * while it ticks, and shows a hint with the masked number. The commit button checks the entered
 * code's length before submitting. The number always comes from MyApplication.currentUser, and
 * both actions stop with a toast when that user or its mobile_no is null.
 */
package com.fenrozo.tab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.util.StringUtils;
import com.sdcl.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * @ClassName: GetCodeActivity
 * @Description: 获取短信验证码
 */
public class GetCodeActivity extends Activity implements
		View.OnClickListener {

	private TextView getCodeTextView;
	private EditText codeEditText;
	private TextView commitTextView;
	private TextView hintTextView;
	private View titleLeftLayout;

	/**
	 * Created on the first code request and reused; each start() restarts the full countdown. It
	 * is cancelled in onDestroy so no tick touches views after the activity is gone.
	 */
	private CodeCountDownTimer countDownTimer;

	// count down total time 1 min;
	private long totalMillis = 1000 * 60;
	// count down ticker interval time;
	private long tickInterval = 1000;

	/**
	 * isWithinCountdown is true only when startTime is positive and less than this many
	 * milliseconds have passed since it; with startTime 0 the result is always false.
	 */
	private static int codeValidMillis = 60 * 1000;
	private long startTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_getcode);
		initViews();
	}

	@Override
	protected void onDestroy() {
		// Null when the user never asked for a code.
		if(countDownTimer != null){
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	private void initViews() {
		titleLeftLayout = findViewById(R.id.all_title_tabar_title_left_ll);

		String titleText = "提现验证";
		StringUtils.setTitle(this, titleText);

		getCodeTextView = (TextView) findViewById(R.id.at_req_getcode_txt);
		codeEditText = (EditText) findViewById(R.id.at_reg_code_edt);
		commitTextView = (TextView) findViewById(R.id.at_req_commit_txt);
		hintTextView = (TextView) findViewById(R.id.at_req_getcode_hint);

		titleLeftLayout.setOnClickListener(this);
		getCodeTextView.setOnClickListener(this);
		commitTextView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_title_tabar_title_left_ll:
			finish();
			break;
		case R.id.at_req_getcode_txt:
			if (MyApplication.currentUser == null
					|| MyApplication.currentUser.mobile_no == null) {
				ToastUtil.show(GetCodeActivity.this, "当前登录用户信息获取失败！");
				return;
			}
			// The request is only sent here; the countdown and hint below start at once, whether
			// or not the request succeeds.
			requestCode(MyApplication.currentUser.mobile_no);

			if (countDownTimer == null) {
				countDownTimer = new CodeCountDownTimer(totalMillis,
						tickInterval);
			}
			countDownTimer.start();

			hintTextView.setVisibility(View.VISIBLE);

			// Greys the button while the countdown runs; CodeCountDownTimer.onFinish restores the
			// normal look.
			getCodeTextView.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.shape_btn_gray_press));
			getCodeTextView.setTextColor(getResources().getColor(
					R.color.c_text_color_ad));

			String phone = MyApplication.currentUser.mobile_no;
			// Keeps the first three and last four digits, so "12345678901" becomes "123****8901".
			// The number needs at least 11 characters, or substring throws
			// StringIndexOutOfBoundsException.
			String hintPhone = phone.substring(0, 3) + "****"
					+ phone.substring(7, 11);
			SpannableString str1 = new SpannableString("请输入");
			SpannableString str2 = new SpannableString(hintPhone);
			str2.setSpan(new ForegroundColorSpan(getResources().getColor(
					R.color.c_text_color_yellow)), 0, hintPhone.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			SpannableString str3 = new SpannableString("收到的验证码");
			// setText followed by two appends builds one line in which only the masked number
			// carries the yellow span.
			hintTextView.setText(str1);
			hintTextView.append(str2);
			hintTextView.append(str3);
			break;
		case R.id.at_req_commit_txt:
			if (MyApplication.currentUser == null
					|| MyApplication.currentUser.mobile_no == null) {
				ToastUtil.show(GetCodeActivity.this, "当前登录用户信息获取失败！");
				return;
			}

			// Only a minimum length of 6 is checked; longer input and non-digits are passed
			// through unchanged.
			if (codeEditText.getText().toString().length() < 6) {
				ToastUtil.show(GetCodeActivity.this, "请输入6位验证码！");
				return;
			}

			submitCode(MyApplication.currentUser.mobile_no, codeEditText
					.getText().toString());
			break;
		default:
			break;
		}
	}

	private boolean isWithinCountdown() {
		return startTime > 0
				&& (System.currentTimeMillis() - startTime < codeValidMillis);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * 验证码倒计时
	 * 
	 */
	class CodeCountDownTimer extends CountDownTimer {

		public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Resets the label, re-enables the button and restores its normal colours once the
			// full 60 seconds have passed.
			getCodeTextView.setText("获取验证码");
			getCodeTextView.setEnabled(true);
			getCodeTextView.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.aa_btn_gray_bg));
			getCodeTextView.setTextColor(getResources().getColor(
					R.color.c_text_color_yellow));
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division gives whole seconds, e.g. 42500 ms remaining shows "(42)".
			getCodeTextView.setText("(" + millisUntilFinished / 1000 + ")"
					+ "重新获取");
			getCodeTextView.setEnabled(false);
		}
	}

	/**
	 * 向后台请求验证码
	 */
	private void requestCode(String phone) {
		// Passes the fixed value 9 as the code type; the same value is used when checking the
		// code, so the two calls must stay in step.
		new ServerApi().sendMsg(this, phone, 9,
				new GetCodeSendCallback(this));
	}

	private void submitCode(String phone, String code) {
		// The phone number is passed to the callback along with this activity.
		new ServerApi().checkMsgCode(this, phone, 9,
				code, new GetCodeNextCallback(this, phone));
	}

	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A child result of 101 for request 100 is passed on to this activity's caller before
		// closing; 107 for request 106 just closes it.
		if (requestCode == 100
				&& resultCode == 101) {
			setResult(101);
			finish();
		}
		
		if (requestCode == 106
				&& resultCode == 107) {
			finish();
		}
	}
}
