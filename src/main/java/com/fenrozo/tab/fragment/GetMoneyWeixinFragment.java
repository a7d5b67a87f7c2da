/*
 * Drives a cash-withdrawal screen that takes an amount and a verification code, then asks for a
 * numeric payment password in a popup before any request is sent. Pressing commit checks the
 * amount against MyApplication.loginInfo.increment, hides the keyboard and opens the password
 * popup. The password listener, both server callbacks and the password-error dialog listener are
 * each given this fragment, and queryWithdraw, requestWithdraw and showPasswordError are
 * non-private. The code button sends an SMS request to the current user's stored mobile number and
 * starts a 60-second countdown on the button.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.jungly.gridpasswordview.PasswordType;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.entry.WeiXinInfo;
import com.fenrozo.tab.util.LoadingDialog;
import com.fenrozo.tab.util.StringUtils;
import com.sdcl.util.ToastUtil;
import com.fenrozo.tab.view.ActionSheetDialog;

public class GetMoneyWeixinFragment extends TabFragment implements View.OnClickListener{
	SecondLevelActivity activity;
	
	EditText moneyEdit;
	
	private  TextView commitButton;

	private EditText codeEdit;
	
	private TextView codeButton;
	
	/**
	 * Created on the first code request and reused afterwards; onDestroy cancels it so no tick
	 * updates codeButton after the fragment is gone.
	 */
	private CodeCountDownTimer codeTimer;
	/**
	 * Countdown length and tick step in milliseconds: 60000 with 1000 gives one onTick per second
	 * for a minute.
	 */
	private long countDownMillis = 60000;
	private long tickInterval = 1000;
	/**
	 * Password popup view, inflated once by showPasswordPopup and kept, together with the
	 * passwordView and moneyText found inside it.
	 */
	private View popupView;
	private GridPasswordView passwordView;
	private TextView moneyText;
	
	/**
	 * Read from MyApplication.weixinInfo when the view is created, so a later reassignment of that
	 * static is not seen until the view is rebuilt.
	 */
	public WeiXinInfo weiXinInfo;

	@Override
	public void onDestroy() {
		if (codeTimer != null) {
			codeTimer.cancel();
			codeTimer = null;
		}
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates without a parent; the inflater is stored in the inherited field because
		// showPasswordPopup inflates the popup layout with it later.
		View v = inflater.inflate(getLayoutResId(), null);
		this.inflater = inflater;
		weiXinInfo =  MyApplication.weixinInfo;
		
		bindViews(v);
		return v;
	}
	@Override
	public String getTitle() {
		return "提现" ;
	}

	
	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_getmoneyweixin ;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// activity is only assigned here, after onCreateView, so every click handler and server
		// call that uses it depends on this having run first.
		activity = (SecondLevelActivity) getActivity();
		activity
				.setTitle(getTitle());
	}

	private void bindViews(View v) {
		commitButton = (TextView) v.findViewById(R.id.at_getmoney_commit_txt);
		moneyEdit = (EditText) v.findViewById(R.id.at_getmoney_get_money_edt);
		codeButton = (TextView) v.findViewById(R.id.at_getmoney_code_txt);
		codeEdit = (EditText) v.findViewById(R.id.at_getmoney_code_edt);

		
		commitButton.setOnClickListener(this);
		codeButton.setOnClickListener(this);
		
		// The balance hint is set only when login info exists; otherwise no hint is set here.
		if(MyApplication.loginInfo!=null){
			moneyEdit.setHint("当前可提取金额" + MyApplication.loginInfo.increment + "元");
		}
		
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.at_getmoney_commit_txt:
			validateWithdraw();
			break;
		case R.id.at_getmoney_code_txt:
			// Any exception in this branch, such as a null currentUser, is only printed, so the
			// user sees no message.
			try {
				if (StringUtils.isMobileNumber(MyApplication.currentUser.mobile_no)) {
					sendVerifyCode(MyApplication.currentUser.mobile_no);
					// The timer is built once and the same instance is started on each later
					// press.
					if (null == codeTimer) {
						codeTimer = new CodeCountDownTimer(countDownMillis, tickInterval);
					}
					codeTimer.start();
				} else {
					ToastUtil.show(activity, "请输入手机号！");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		default:
			break;
		}
	}

	
	/**
	 * Checks run in order: empty amount, then amount above balance; an amount equal to the balance
	 * passes. A null loginInfo throws inside the try and the user is shown a message.
	 */
	private void validateWithdraw() {
		try {
			String amount = moneyEdit.getText().toString();
			if (amount.equals("")) {
				ToastUtil.show(activity, "请输入提现金额");
				return;
			}

			if (StringUtils.parseAmount(amount) > StringUtils.parseAmount(MyApplication.loginInfo.increment)) {
				ToastUtil.show(activity, "余额不足");
				return;
			}
			// Reached only after both checks pass; no server call happens yet, only the keyboard
			// is hidden and the password popup opens.
			startWithdrawFlow();
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.show(activity, "无法提现，请检查金额或重新登录");
		}
		
	}
	
	
	private void showPasswordPopup() {
		if (null == popupView) {
			popupView = inflater.inflate(R.layout.pop_input_pw, null);
			passwordView = (GridPasswordView) popupView.findViewById(R.id.gv);
			passwordView.setPasswordType(PasswordType.NUMBER);
			passwordView.setOnPasswordChangedListener(new WeixinPasswordListener(this));
			popupView.findViewById(R.id.money_ll).setVisibility(View.VISIBLE);
			moneyText = (TextView) popupView.findViewById(R.id.money_tv);
		}
		// Cleared on every show so digits from an earlier attempt never remain in the grid.
		if (null != passwordView) {
			passwordView.clearPassword();
		}
		// The popup echoes the amount exactly as typed, not a parsed value.
		moneyText.setText(moneyEdit.getText().toString());
		activity.showPopwindowPWD(popupView);
		activity.delayedAction();

		// A new click listener wrapping this fragment replaces the previous one on every show.
		popupView.setOnClickListener(new WeixinDialogDismissClickListener(this));
	}
	

	final void startWithdrawFlow() {
		activity.hideKeyboard();
		showPasswordPopup();
	}

	void queryWithdraw(String password) {
		// A new loading dialog per request is handed to the callback together with the entered
		// password.
		LoadingDialog loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();

		new ServerApi().checkPaymentPassword(activity, MyApplication.sessionId, password, new WeixinSubmitCallback(this, loadingDialog, password));
	}

	final void requestWithdraw(String userName, String bankName, String openBank, String amount) {
		LoadingDialog loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();

		// The withdrawal call sends both sessionId and sessionKey, while the password check in
		// queryWithdraw sends only sessionId.
		new ServerApi().takeCash(activity, MyApplication.sessionId, MyApplication.sessionKey, userName, bankName, openBank, amount,
				new WeixinSubmitResultCallback(this, loadingDialog));
	}

	final void showPasswordError() {
		ActionSheetDialog actionDialog = new ActionSheetDialog(activity, "密码错误", "您输入的密码有误！", "重新输入", "忘记密码？");
		// Cancelable, so the back key closes the dialog without picking either button.
		actionDialog.setCancelable(true);
		actionDialog.setListener(new WeixinSecurityDialogListener(this, actionDialog));
		actionDialog.show();
	}
	
	class CodeCountDownTimer extends CountDownTimer {
		public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			codeButton.setText("获取验证码");
			codeButton.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Shows whole seconds left, truncated: 42500 ms left shows 42. The button stays
			// disabled until onFinish re-enables it.
			codeButton.setText(millisUntilFinished / 1000 + "秒后重新发送");
			codeButton.setEnabled(false);
		}
	}

	private void sendVerifyCode(String phoneNumber) {
		// The same type value 4 is used when checking the code in sendVerifyCodeTo.
		new ServerApi().sendMsg(activity, phoneNumber, 4, new WeixinSmsSendCallback(this));
	}

	private void openBindPage() {
		activity.startActivity(new Intent(activity, SecondLevelActivity.class).putExtra("com.fenrozo.fragment.type", 5));
	}

	private void sendVerifyCodeTo(String phoneNumber, String verifyCode) {
		new ServerApi().checkMsgCode(activity, phoneNumber, 4, verifyCode, new WeixinErrorCallback(this));
	}
}
