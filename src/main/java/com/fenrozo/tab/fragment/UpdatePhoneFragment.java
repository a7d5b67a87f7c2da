/*
 * Runs a two-step phone-number change inside a TabViewpager with swiping turned off. Step 0 sends
 * a code to the current number and checks it; step 1 takes a new number, sends that number a code
 * and checks it. Each code request starts a 60-second SmsCountDownTimer that disables the matching
 * resend button. Each check goes to ServerApi.checkMsgCode with a StepCallback that carries the
 * step number. The package-visible string fields hold the numbers and codes between steps, and
 * hiding the fragment clears them and stops the timer.
 */
package com.fenrozo.tab.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.adapter.TabPagerAdapter;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.util.StringUtils;
import com.fenrozo.tab.view.TabViewpager;
import com.sdcl.util.ToastUtil;

public class UpdatePhoneFragment extends TabFragment implements View.OnClickListener {
	/**
	 * Swiping is disabled in initViews, so only setCurrentItem changes the visible step.
	 */
	TabViewpager viewPager;
	private TabPagerAdapter pagerAdapter;
	private View firstStepView;
	private EditText firstPhoneEdit, firstCodeEdit;
	private TextView firstGetCodeText, firstCommitText;
	private View secondStepView;
	EditText secondPhoneEdit;
	private EditText secondCodeEdit;
	private TextView secondGetCodeText, secondCommitText;
	SecondLevelActivity activity;
	/**
	 * At most one timer runs at a time, because startCountDown cancels the previous one first.
	 */
	private SmsCountDownTimer countDownTimer;
	/**
	 * 60,000 ms total with a tick every 1,000 ms; this is the resend lockout.
	 */
	private long totalMillis = 60 * 1000, intervalMillis = 1 * 1000;
	String mobileNo = "", oldCode = "", newPhone = "", verifyCode = "";

	@Override
	public String getTitle() {
		return "修改电话";
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.af_update_phone_layout;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden) {
			// Hiding resets both steps, so the next show starts with empty codes and enabled
			// buttons.
			firstCodeEdit.setText("");
			secondCodeEdit.setText("");
			secondPhoneEdit.setText("");
			oldCode = "";
			mobileNo = "";
			verifyCode = "";
			newPhone = "";
			firstGetCodeText.setText("获取验证码");
			firstGetCodeText.setEnabled(true);
			secondGetCodeText.setText("获取验证码");
			secondGetCodeText.setEnabled(true);
			if (countDownTimer != null) {
				countDownTimer.cancel();
				countDownTimer = null;
			}
		} else {
			// On show, the pager returns to step 0 and the current number is filled in again.
			viewPager.setCurrentItem(0);
			showCurrentPhone();
		}
	}

	@Override
	public void onDestroy() {
		// Cancelled here so no tick or finish callback touches the views after destruction.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutResId(), null);
		initViews(view);
		return view;
	}

	private void showCurrentPhone() {
		// Both the edit text and mobileNo come from currentUser; the step 0 commit checks against
		// mobileNo, not against the edit text.
		firstPhoneEdit.setText("" + MyApplication.currentUser.mobile_no);
		mobileNo = MyApplication.currentUser.mobile_no;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (SecondLevelActivity) getActivity();
		activity.setTitle(getTitle());
		// initSteps must come first because it creates firstPhoneEdit, which showCurrentPhone
		// writes to.
		initSteps();
		showCurrentPhone();
	}

	private void initViews(View view) {
		viewPager = (TabViewpager) view
				.findViewById(R.id.af_update_phone_viewpager);
		pagerAdapter = new TabPagerAdapter();
		viewPager.setAdapter(pagerAdapter);
		viewPager.setScrollble(false);
	}

	private void initSteps() {
		LayoutInflater inflater = LayoutInflater.from(activity);
		firstStepView = inflater.inflate(R.layout.av_update_phone_one_layout,
				null);
		firstCodeEdit = (EditText) firstStepView
				.findViewById(R.id.at_update_phone_one_code_edt);
		firstPhoneEdit = (EditText) firstStepView
				.findViewById(R.id.at_update_phone_one_phone_edt);
		firstGetCodeText = (TextView) firstStepView
				.findViewById(R.id.at_update_phone_one_getcode_txt);
		firstCommitText = (TextView) firstStepView
				.findViewById(R.id.at_update_phone_one_commit_txt);

		secondStepView = inflater.inflate(R.layout.av_update_phone_two_layout,
				null);
		secondCodeEdit = (EditText) secondStepView
				.findViewById(R.id.at_update_phone_two_code_edt);
		secondPhoneEdit = (EditText) secondStepView
				.findViewById(R.id.at_update_phone_two_phone_edt);
		secondGetCodeText = (TextView) secondStepView
				.findViewById(R.id.at_update_phone_two_getcode_txt);
		secondCommitText = (TextView) secondStepView
				.findViewById(R.id.at_update_phone_two_commit_txt);
		// The order of addView2 sets the pager index: the first step is 0 and the second is 1,
		// matching setCurrentItem(0) and the step values.
		pagerAdapter.addView2(firstStepView);
		pagerAdapter.addView2(secondStepView);
		pagerAdapter.notifyDataSetChanged();
		bindClicks();
	}

	private void bindClicks() {
		firstCommitText.setOnClickListener(this);
		firstGetCodeText.setOnClickListener(this);
		secondCommitText.setOnClickListener(this);
		secondGetCodeText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.at_update_phone_one_getcode_txt:
			// 获取验证码
			if (!firstPhoneEdit.getText().toString().equals("")) {
				requestSmsCode(firstPhoneEdit.getText().toString());
				// The countdown starts as soon as the request is issued, without waiting for its
				// result.
				startCountDown(0);
			} else {
				ToastUtil.show(activity, "未获取到手机号!");
			}
			break;
		case R.id.at_update_phone_one_commit_txt:
			// 提交验证
			String firstCode = firstCodeEdit.getText().toString();
			if (StringUtils.isEmpty(firstCode)) {
				ToastUtil.show(activity, "请填写收到的验证码!");
			} else {
				checkSmsCode(mobileNo, firstCode, 0);
			}
			break;
		case R.id.at_update_phone_two_getcode_txt:
			// 获取验证码
			String mobile = secondPhoneEdit.getText().toString();
			// The number must pass isMobileNumber; otherwise a toast is shown and no request is
			// sent.
			if (StringUtils.isMobileNumber(mobile)) {
				requestSmsCode(mobile);
				// newPhone records the number the code was sent to, and the step 1 commit verifies
				// against it, so editing the field afterwards does not change what is checked.
				newPhone = mobile;
				startCountDown(1);
			} else {
				ToastUtil.show(activity, "请填写手机号!");
			}
			break;
		case R.id.at_update_phone_two_commit_txt:
			// 提交验证
			String secondCode = secondCodeEdit.getText().toString();
			if (StringUtils.isEmpty(secondCode)) {
				ToastUtil.show(activity, "请填写收到的验证码!");
			} else {
				checkSmsCode(newPhone, secondCode, 1);
			}
			break;
		}
	}

	private void startCountDown(int step) {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		countDownTimer = new SmsCountDownTimer(totalMillis, intervalMillis,
				step);
		countDownTimer.start();
	}

	private void requestSmsCode(String phoneNo) {
		ServerApi apiHelper = new ServerApi();
		// The same type value 5 is passed to checkMsgCode below, so sending and checking use
		// matching values.
		apiHelper.sendMsg(activity, phoneNo, 5, new SmsSentCallback(this));
	}

	final void submitNewPhone(String old_code, String new_code, String new_phone,
			String sessionKey) {
		ServerApi apiHelper = new ServerApi();
		// Sends the old code, new code, new phone and session key to resetMobile; the result goes
		// to VerifyCallback.
		apiHelper.resetMobile(activity, MyApplication.sessionId, new_phone,
				sessionKey, old_code, new_code, new VerifyCallback(this));
	}

	private void checkSmsCode(String phone, String code, int step) {
		ServerApi apiHelper = new ServerApi();
		apiHelper.checkMsgCode(activity, phone, 5, code, new StepCallback(this, step));
	}

	/**
	 * An inner class, so it can update the fragment's buttons: step 0 drives the first step's
	 * button, and any other value drives the second step's button.
	 */
	class SmsCountDownTimer extends CountDownTimer {
		private int step = 0;

		public SmsCountDownTimer(long millisInFuture, long countDownInterval,
				int step) {
			super(millisInFuture, countDownInterval);
			this.step = step;
		}

		@Override
		public void onFinish() {
			// On finish, the label is restored and the button re-enabled so a new code can be
			// requested.
			if (step == 0) {
				firstGetCodeText.setText("获取验证码");
				firstGetCodeText.setEnabled(true);
			} else {
				secondGetCodeText.setText("获取验证码");
				secondGetCodeText.setEnabled(true);
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			if (step == 0) {
				// Integer division truncates: for example, 59,400 ms left shows "59秒后重新发送".
				firstGetCodeText.setText(millisUntilFinished / 1000
						+ "秒后重新发送");
				firstGetCodeText.setEnabled(false);
			} else {
				secondGetCodeText.setText(millisUntilFinished / 1000
						+ "秒后重新发送");
				secondGetCodeText.setEnabled(false);
			}
		}
	}
}
