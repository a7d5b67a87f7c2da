/*
 * Login screen that checks that account and password are both filled in, then sends them to the
 * server through ServerApi. The other links open the activation, password recovery and
 * registration screens. The Umeng analytics calls in onResume and onPause mark the session start
 * and end for this activity.
 */
package com.fenrozo.tab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.ToastUtil;

public class LoginActivity extends Activity implements View.OnClickListener {

	private EditText usernameEdit, passwordEdit;
	private ImageView headImage;
	private TextView getPwdText, activeText, commitText, requestText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_login_activity);

		initViews();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		commitText = (TextView) findViewById(R.id.at_login_commit_txt);
		requestText = (TextView) findViewById(R.id.at_login_req_txt);

		usernameEdit = (EditText) findViewById(R.id.at_login_username_edt);
		passwordEdit = (EditText) findViewById(R.id.at_login_pwd_edt);
		headImage = (ImageView) findViewById(R.id.at_login_head_img);
		headImage.setImageResource(R.drawable.btn_paneluser_normal);

		getPwdText = (TextView) findViewById(R.id.at_login_req_get_pwd_txt);
		activeText = (TextView) findViewById(R.id.at_login_req_active_usr_txt);

		getPwdText.setOnClickListener(this);
		activeText.setOnClickListener(this);

		commitText.setOnClickListener(this);
		requestText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.at_login_req_active_usr_txt:
			startActivity(new Intent(this,ActiveActivity.class));
			break;
		case R.id.at_login_req_get_pwd_txt:
			startActivity(new Intent(this,FindPwdActivity.class));
			break;
		case R.id.at_login_commit_txt:
			// Both fields must be non-empty; whitespace is not trimmed, so a lone space passes the
			// check.
			if ( isInputValid())
				login(usernameEdit.getText().toString(),passwordEdit.getText().toString());
			else {
				ToastUtil.show(this, "请输入账号密码");
			}
			break;
		case R.id.at_login_req_txt:
			startActivity(new Intent(this,RegisteredActivity.class));
			break;

		default:
			break;
		}
	}

	/**
	 * 是否可以登录
	 */
	private boolean isInputValid()
	{
		if (!usernameEdit.getText().toString().equals("")&& !passwordEdit.getText().toString().equals("")) 
			return true;
		return false;
	}
	@Override
	public void onResume() {
		super.onResume();
		// Must be paired with the onPause call below for the analytics session to be timed.
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	private void login(String account,String pwd){
		// The dialog and the account go to LoginCallback, which handles the asynchronous reply.
		LoadingDialog dialog = new LoadingDialog(this);
		dialog.show();

		new ServerApi().login(this, account, pwd, new LoginCallback(this,dialog,account));
	}


}
