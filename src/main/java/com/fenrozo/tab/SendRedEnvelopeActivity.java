/*
 * Collects a red envelope's amount and count, checks them, asks for the payment password and
 * submits the envelope to the server. sendType picks which input rows are visible and how getNum
 * and getTotal read the fields; the running total is shown formatted to two decimals. onSendClick
 * rejects a zero count or total, then opens either a set-password popup or the password-entry
 * popup. sendRedEnvelope posts the same formatted total, the count and the message to
 * addLuckmoney. showPasswordErrorDialog offers retry or forgotten password.
 */
package com.fenrozo.tab;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.util.StringUtils;
import com.fenrozo.tab.view.ActionSheetDialog;
import com.jungly.gridpasswordview.GridPasswordView;
import com.jungly.gridpasswordview.PasswordType;
import com.sdcl.util.ToastUtil;

/**
 * 发红包。单聊（chatType 1）：一个金额；群聊（chatType 2）：拼手气（总金额 + 个数）或普通（单个金额 ×
 * 个数）。输入支付密码后提交，结果由 SendResultHandler 带回聊天页面（result 100）。
 */
public class SendRedEnvelopeActivity extends BaseActivity implements View.OnClickListener {
	// send_type: 1 single chat, 2 拼手气, 3 普通 (the grab screen reads the same numbers)
	private int sendType = 1;
	private EditText amountEdit;
	private EditText luckyTotalEdit;
	private EditText singleAmountEdit;
	private EditText numEdit;
	private EditText msgEdit;
	private TextView tipText;
	private TextView totalAmountText;
	private View passwordPopupView;
	private GridPasswordView passwordView;
	private TextView moneyText;
	private View setPasswordPopupView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_red_envelopes);
		amountEdit = (EditText) findViewById(R.id.amount_et);
		luckyTotalEdit = (EditText) findViewById(R.id.lucky_total_amount_et);
		singleAmountEdit = (EditText) findViewById(R.id.single_amount_et);
		numEdit = (EditText) findViewById(R.id.num_et);
		msgEdit = (EditText) findViewById(R.id.msg_et);
		tipText = (TextView) findViewById(R.id.tip_tv);
		totalAmountText = (TextView) findViewById(R.id.total_amount_tv);

		amountEdit.addTextChangedListener(new AmountTextWatcher(this));
		luckyTotalEdit.addTextChangedListener(new AmountTextWatcher(this));
		singleAmountEdit.addTextChangedListener(new AmountTextWatcher(this));
		numEdit.addTextChangedListener(new AmountTextWatcher(this));
		tipText.setOnClickListener(this);
		findViewById(R.id.do_hand_out_tv).setOnClickListener(this);

		// A chatType of 2 starts in 拼手气; a missing extra defaults to 1 and keeps the single-chat
		// layout.
		if (getIntent().getIntExtra("chatType", 1) == 2) {
			sendType = 2;
		}
		showType();
	}

	/**
	 * Type 1 shows only the single amount row; types 2 and 3 show their own amount row, the count
	 * row and the tip that toggles between them.
	 */
	private void showType() {
		findViewById(R.id.amount_rl).setVisibility(sendType == 1 ? View.VISIBLE : View.GONE);
		findViewById(R.id.lucky_total_amount_rl).setVisibility(sendType == 2 ? View.VISIBLE : View.GONE);
		findViewById(R.id.single_amount_rl).setVisibility(sendType == 3 ? View.VISIBLE : View.GONE);
		findViewById(R.id.num_rl).setVisibility(sendType == 1 ? View.GONE : View.VISIBLE);
		tipText.setVisibility(sendType == 1 ? View.GONE : View.VISIBLE);
		// With type 1 the tip still gets the normal text but stays hidden.
		tipText.setText(sendType == 2 ? R.string.screens_red_tip_lucky : R.string.screens_red_tip_normal);
		updateTotalAmount();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tip_tv:
			// switches between 拼手气 and 普通
			sendType = sendType == 2 ? 3 : 2;
			showType();
			break;
		case R.id.do_hand_out_tv:
			onSendClick();
			break;
		}
	}

	/**
	 * Single chat always counts 1; an empty or non-numeric count gives 0, which onSendClick
	 * rejects, as it does a negative number.
	 */
	private int getNum() {
		if (sendType == 1) {
			return 1;
		}
		try {
			return Integer.parseInt(numEdit.getText().toString());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * For type 3 the entered single amount is multiplied by the count, e.g. 0.5 × 4 = 2.0; for
	 * types 1 and 2 the entered amount is the total.
	 */
	private double getTotal() {
		if (sendType == 1) {
			return StringUtils.parseAmount(amountEdit.getText().toString());
		} else if (sendType == 2) {
			return StringUtils.parseAmount(luckyTotalEdit.getText().toString());
		}
		return StringUtils.parseAmount(singleAmountEdit.getText().toString()) * getNum();
	}

	private String getTotalText() {
		// Rounds to two decimals, e.g. 2.0 becomes "2.00"; the display, the popup and the request
		// all use this text.
		return String.format("%.2f", getTotal());
	}

	final void updateTotalAmount() {
		totalAmountText.setText("￥" + getTotalText());
	}

	final void onSendClick() {
		hideKeyboard();
		if (getNum() <= 0) {
			ToastUtil.show(this, "请输入红包个数");
			return;
		}
		if (getTotal() <= 0) {
			ToastUtil.show(this, "请输入金额");
			return;
		}
		if (MyApplication.currentUser == null || !"1".equals(MyApplication.currentUser.payment_pwd)) {
			// no payment password yet: offer to set one
			if (setPasswordPopupView == null) {
				setPasswordPopupView = layoutInflater.inflate(R.layout.pop_set_pw, null);
				setPasswordPopupView.findViewById(R.id.forget_pw_tv).setOnClickListener(new GetCodeClickListener(this));
				setPasswordPopupView.findViewById(R.id.retry_tv).setOnClickListener(new CloseDialogClickListener(this));
				setPasswordPopupView.setOnClickListener(new DismissDialogClickListener(this));
			}
			showPopwindow(setPasswordPopupView);
			return;
		}
		if (passwordPopupView == null) {
			passwordPopupView = layoutInflater.inflate(R.layout.pop_input_pw, null);
			passwordView = (GridPasswordView) passwordPopupView.findViewById(R.id.gv);
			passwordView.setPasswordType(PasswordType.NUMBER);
			passwordView.setOnPasswordChangedListener(new PasswordInputListener(this));
			passwordPopupView.findViewById(R.id.money_ll).setVisibility(View.VISIBLE);
			moneyText = (TextView) passwordPopupView.findViewById(R.id.money_tv);
			passwordPopupView.setOnClickListener(new DismissDialogClickListener(this));
		}
		// Cleared on each open so digits from an earlier attempt are not submitted again.
		passwordView.clearPassword();
		moneyText.setText(getTotalText());
		showPopwindow(passwordPopupView);
		hideKeyboardLater();
	}

	final void sendRedEnvelope(String pwd) {
		String desc = msgEdit.getText().toString();
		// An empty message falls back to the field's hint text.
		if (desc.equals("")) {
			desc = msgEdit.getHint().toString();
		}
		// The server receives the two-decimal text, and for type 3 that is the product of amount
		// and count.
		String amount = getTotalText();
		int num = getNum();
		new ServerApi().addLuckmoney(this, MyApplication.sessionId, MyApplication.sessionKey, num, amount, desc, sendType, pwd,
				new SendResultHandler(this, amount, num, desc));
	}

	final void showPasswordErrorDialog() {
		ActionSheetDialog actionDialog = new ActionSheetDialog(this, "密码错误", "您输入的密码有误！", "重新输入", "忘记密码？");
		// Unlike the group exit sheets, this dialog can be cancelled.
		actionDialog.setCancelable(true);
		actionDialog.setListener(new PasswordDialogCallback(this, actionDialog));
		actionDialog.show();
	}
}
