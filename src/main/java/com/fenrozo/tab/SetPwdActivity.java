/*
 * Sets the login password, after registration or after a find-password check. onCreate reads the
 * tokens, phone and isfind flag; a commit tap checks that both fields are filled and equal, then
 * submitPassword records the account in MyApplication and calls findPwd or
 * setPasswordAfterRegister. A missing isfind extra means the registration path.
 */
package com.fenrozo.tab;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.util.LoadingDialog;
import com.fenrozo.tab.util.StringUtils;
import com.sdcl.util.ToastUtil;

/**
 * 设置登录密码：注册之后（sms_token、access_token），或找回密码之后（sms_token、phone、isfind）。
 */
public class SetPwdActivity extends Activity implements View.OnClickListener {
	private EditText pwdEdit;
	private EditText pwdNextEdit;
	private TextView commitText;

	private String smsToken;
	private String accessToken;
	private String phone;
	private boolean isFind;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_setpwd_activity);
		smsToken = getIntent().getStringExtra("sms_token");
		accessToken = getIntent().getStringExtra("access_token");
		phone = getIntent().getStringExtra("phone");
		isFind = getIntent().getBooleanExtra("isfind", false);

		initViews();
	}

	private void initViews() {
		StringUtils.setTitle(this, isFind ? "找回密码" : "设置密码");
		pwdEdit = (EditText) findViewById(R.id.at_set_pwd_edt);
		pwdNextEdit = (EditText) findViewById(R.id.at_set_pwd_next_edt);
		commitText = (TextView) findViewById(R.id.at_set_commit_txt);

		findViewById(R.id.all_title_tabar_title_left_ll).setOnClickListener(this);
		commitText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_title_tabar_title_left_ll:
			this.finish();
			break;

		case R.id.at_set_commit_txt:
			String pwd = pwdEdit.getText().toString();
			// The checks run in order: first field empty, second field empty, then mismatch; each
			// shows its toast and stops.
			if (pwd.equals("")) {
				ToastUtil.show(this, "请输入密码！");
				return;
			} else if (pwdNextEdit.getText().toString().equals("")) {
				ToastUtil.show(this, "请再次输入密码！");
				return;
			} else if (!pwd.equals(pwdNextEdit.getText().toString())) {
				ToastUtil.show(this, "两次输入的密码不一致！");
				return;
			}
			// The password is sent exactly as typed, spaces included.
			submitPassword(pwd);
			break;
		}
	}

	private void submitPassword(String pwd) {
		// The loading dialog is handed to whichever callback runs.
		LoadingDialog dialog = new LoadingDialog(this);
		dialog.show();

		ServerApi api = new ServerApi();
		// The api layer stores userName as the auto-login account together with this password.
		if (isFind) {
			// Nothing before this screen records the account in the find-password flow.
			MyApplication.sessionKey = phone;
			MyApplication.userName = phone;
			api.findPwd(this, phone, smsToken, pwd, new FindPwdCallback(this, dialog));
		} else {
			// RegisteredActivity has already put the phone number into sessionKey.
			MyApplication.userName = MyApplication.sessionKey;
			api.setPasswordAfterRegister(this, accessToken, smsToken, pwd, new SetPwdCallback(this, dialog));
		}
	}
}
