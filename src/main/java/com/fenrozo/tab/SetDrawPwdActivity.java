/*
 * Sets or uses the payment password on a numeric grid. The type extra (default 0) only picks the
 * title here; SetPasswordInputListener handles the grid input. verifyWithdrawPassword sends the
 * password to setPaymentPassword and picks its callback by whether a withdrawal id came with the
 * intent. submitWithdraw maps lastStatus to a wallet type for takeCash. A result of 101 from
 * request 100 is passed back up.
 */
package com.fenrozo.tab;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.util.LoadingDialog;
import com.fenrozo.tab.util.StringUtils;
import com.jungly.gridpasswordview.GridPasswordView;
import com.jungly.gridpasswordview.PasswordType;

/**
 * 提现（支付）密码。type 0：输入两次设置密码；其他：输入密码提交一笔提现（id、money）。
 */
public class SetDrawPwdActivity extends BaseActivity {
	int type;
	String requestId;
	String money;
	String password = "";
	TextView titleText;
	GridPasswordView passwordGrid;
	/**
	 * Created on the UI thread with the activity, so posted runnables run on the main thread.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_draw_pwd);
		type = getIntent().getIntExtra("type", 0);
		requestId = getIntent().getStringExtra("id");
		money = getIntent().getStringExtra("money");

		titleText = (TextView) findViewById(R.id.set_title_tv);
		passwordGrid = (GridPasswordView) findViewById(R.id.gv);
		passwordGrid.setPasswordType(PasswordType.NUMBER);
		passwordGrid.setOnPasswordChangedListener(new SetPasswordInputListener(this));
		if (type == 0) {
			titleText.setText("请设置传说提现密码 用于提现");
		} else {
			titleText.setText("请输入提现密码");
		}
	}

	/**
	 * Clears the grid a moment after an entry, so the next one starts empty.
	 */
	final void clearPasswordDelayed() {
		// The 300 ms delay lets the last digit show before the grid is cleared.
		handler.postDelayed(new PasswordViewRefreshRunnable(this), 300);
	}

	final void verifyWithdrawPassword(String psw) {
		LoadingDialog dialog = new LoadingDialog(this);
		dialog.show();
		ServerApi api = new ServerApi();
		// With a withdrawal waiting, the new password also submits it.
		if (StringUtils.isEmpty(requestId)) {
			api.setPaymentPassword(this, MyApplication.sessionId, psw, new SetDrawPwdResultCallback(this, dialog));
		} else {
			api.setPaymentPassword(this, MyApplication.sessionId, psw, new SetDrawPwdNextCallback(this, dialog, psw));
		}
	}

	final void submitWithdraw(String psw) {
		// 1 bank card, 3 WeChat, as the channel that started the flow says
		String walletType = "";
		if (1 == MyApplication.lastStatus) {
			walletType = "1";
		} else if (2 == MyApplication.lastStatus) {
			walletType = "3";
		}
		submitWithdrawRequest(requestId, money, psw, walletType);
	}

	final void submitWithdrawRequest(String id, String money, String pwd, String walletType) {
		LoadingDialog dialog = new LoadingDialog(this);
		dialog.show();
		// The loading dialog is handed to the callback together with this activity.
		new ServerApi().takeCash(this, MyApplication.sessionId, MyApplication.sessionKey, id, money, pwd, walletType,
				new SubmitDrawPwdCallback(this, dialog));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The withdraw screen closed with 101: close this one too, back through GetCodeActivity.
		if (requestCode == 100 && resultCode == 101) {
			setResult(101);
			finish();
		}
	}
}
