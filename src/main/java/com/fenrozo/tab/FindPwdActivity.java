/*
 * Starts password recovery: the user enters a phone number, requests an SMS code with type 3, then
 * submits the code for checking with type 3 as well. Requesting shows a LoadingDialog handed to
 * FindPwdSendCallback and starts a 60-second countdown on the request button; submitting requires
 * both fields non-empty and passes the phone number on to FindPwdNextCallback. The close icon and
 * the back key both just finish the activity.
 */
package com.fenrozo.tab;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.util.LoadingDialog;
import com.fenrozo.tab.util.StringUtils;
import com.sdcl.util.ToastUtil;

public class FindPwdActivity extends Activity implements View.OnClickListener{
	private ImageView closeIcon;
	private TextView commitText;
	EditText phoneEdit;
	private EditText codeEdit;
	private TextView getCodeText;
	
	private CodeCountDownTimer codeCountDownTimer;
	private long countDownMillis = 60 * 1000l;
	private long tickMillis = 1000l;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_find_pwd_activity);
		
		initViews();
	}

	@Override
	protected void onDestroy() {
		// Cancelling keeps ticks from updating getCodeText after the activity is destroyed.
		if(codeCountDownTimer != null){
			codeCountDownTimer.cancel();
		}
		super.onDestroy();
	}

	private void initViews(){
		closeIcon = (ImageView)findViewById(R.id.all_title_tabar_title_right_img);
		commitText = (TextView)findViewById(R.id.at_update_pwd_code_commit_txt);
		phoneEdit = (EditText)findViewById(R.id.at_update_pwd_code_phone_edt);
		codeEdit = (EditText)findViewById(R.id.at_update_pwd_code_code_edt);
		getCodeText = (TextView)findViewById(R.id.at_update_pwd_code_getcode_txt);
		
		closeIcon.setOnClickListener(this);
		commitText.setOnClickListener(this);
		getCodeText.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_title_tabar_title_right_img:
			this.finish();
			break;

		case R.id.at_update_pwd_code_getcode_txt:
			// The countdown starts here, right after the request is issued, independent of what
			// the callback later reports.
			if(StringUtils.isMobileNumber(phoneEdit.getText().toString())){
				sendVerifyCode(phoneEdit.getText().toString());
				if(codeCountDownTimer == null){
					codeCountDownTimer = new CodeCountDownTimer(countDownMillis, tickMillis);
				}
				codeCountDownTimer.start();
			}else{
				ToastUtil.show(FindPwdActivity.this, "请输入手机号！");
			}
			break;
			
		case R.id.at_update_pwd_code_commit_txt:
			// Only emptiness is checked here, not the mobile-number format the code request uses,
			// so any non-empty text is submitted.
			if(phoneEdit.getText().toString().equals("")){
				ToastUtil.show(FindPwdActivity.this, "请输入手机号！");
				return;
			}else if(codeEdit.getText().toString().equals("")){
				ToastUtil.show(FindPwdActivity.this, "请输入验证码！");
				return;
			}
			submitCode(phoneEdit.getText().toString(),codeEdit.getText().toString());
			break;
		}
	}
	
    private void sendVerifyCode(String mobileNo) {
		
		final LoadingDialog dialog = new LoadingDialog(this);
		dialog.show();
		
		ServerApi api = new ServerApi();

		// The dialog is shown before the call and passed along; this method never dismisses it.
		api.sendMsg(this, mobileNo, 3, new FindPwdSendCallback(this ,dialog));
	}
    
    @Override
    public void onBackPressed() {
		this.finish();
	}
    
    private void submitCode(String mobileNo, String msgCode){
    	ServerApi api = new ServerApi();

    	// The phone number is given to the callback together with the check.
    	api.checkMsgCode(this,mobileNo, 3, msgCode, new FindPwdNextCallback(this, mobileNo));
    }
	
	class CodeCountDownTimer extends CountDownTimer{
    	
		public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			getCodeText.setText("获取验证码");
			getCodeText.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Example: 30400 ms left shows 30 seconds; the button stays disabled until onFinish.
			getCodeText.setText((millisUntilFinished / 1000)+"秒后重新发送");
			getCodeText.setEnabled(false);
		}
    }
}
