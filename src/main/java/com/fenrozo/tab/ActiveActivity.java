/*
 * Account activation screen: the user enters a phone number, requests an SMS code, then submits
 * that code with a share code. Requesting a code sends it with type 8 through ServerApi and starts
 * a 60-second countdown that locks the request button. Submitting validates the fields, applies a
 * 60-second throttle and checks the code with SelectTypeCallback, while submitBinding sends the
 * final request with ActivateCallback. Leaving by the title back view or the back key returns to
 * LoginActivity.
 */
package com.fenrozo.tab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.util.StringUtils;
import com.sdcl.util.ToastUtil;

public class ActiveActivity extends Activity implements View.OnClickListener{
	
	private View backView;
	private EditText phoneEdit;
	private TextView getCodeText;
	EditText shareCodeEdit;
	private EditText verifyCodeEdit;
	private TextView commitText;
	
	/**
	 * 60 s in total with a 1 s tick; these feed the single CodeCountDownTimer created on first
	 * use.
	 */
	private long countDownMillis = 60 * 1000l;
	private long tickMillis = 1000l;
	private CodeCountDownTimer codeCountDownTimer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_active);
		initViews();
	}
	
	private void initViews(){
		backView = findViewById(R.id.all_title_tabar_title_left_ll);
		StringUtils.setTitle(this, "星联账号激活");
		phoneEdit = (EditText) findViewById(R.id.at_reg_phone_edt);
		getCodeText = (TextView)findViewById(R.id.at_req_getcode_txt);
		shareCodeEdit = (EditText) findViewById(R.id.at_reg_share_edt);
		verifyCodeEdit = (EditText)findViewById(R.id.at_reg_code_edt);
		commitText = (TextView)findViewById(R.id.at_req_commit_txt);
		
		backView.setOnClickListener(this);
		getCodeText.setOnClickListener(this);
		commitText.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.all_title_tabar_title_left_ll:
			Intent loginIntent = new Intent(ActiveActivity.this,LoginActivity.class);
			startActivity(loginIntent);
			finish();
			break;

		case R.id.at_req_getcode_txt:
			if(StringUtils.isMobileNumber(phoneEdit.getText().toString())){
				sendVerifyCode(phoneEdit.getText().toString());
				
				// Created once and reused for every later request.
				if(codeCountDownTimer == null){
					codeCountDownTimer = new CodeCountDownTimer(countDownMillis, tickMillis);
				}
				codeCountDownTimer.start();
			}else{
				ToastUtil.show(ActiveActivity.this, "请输入手机号！");
			}
			break;

		case R.id.at_req_commit_txt:
			if(StringUtils.isEmpty(verifyCodeEdit.getText().toString())){
				ToastUtil.show(ActiveActivity.this, "请输入验证码!");
				return;
			}else if(StringUtils.isEmpty(shareCodeEdit.getText().toString())){
				ToastUtil.show(ActiveActivity.this, "请输入推荐码!");
				return;
			}
			// Throttle example: 15.5 s after the last commit, (60000 − 15500) / 1000 + 1 = 44 + 1
			// = 45 seconds are shown; the +1 keeps the figure from reading 0 in the final partial
			// second.
			if(isOperationTooFrequent()){
				long leftSecond = ((commitIntervalMs - (System.currentTimeMillis() - lastCommitTime))/1000 + 1);
				
				ToastUtil.show(ActiveActivity.this, "您的操作过于频繁，请"+leftSecond+"秒后再试！");
				return;
			}
			// The time is stamped before the request, so a commit counts toward the throttle
			// whatever the server answers.
			lastCommitTime = System.currentTimeMillis();
			activateAccount(phoneEdit.getText().toString(),verifyCodeEdit.getText().toString(),shareCodeEdit.getText().toString());
			break;
		}
	}
	
	/**
	 * The interval is static but lastCommitTime is per instance, so a newly created activity
	 * starts unthrottled; lastCommitTime 0 means no commit yet.
	 */
	private static int commitIntervalMs = 60000;
	private long lastCommitTime;
	
	private boolean isOperationTooFrequent(){
		return (lastCommitTime > 0 && System.currentTimeMillis()- lastCommitTime < commitIntervalMs);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		// Cancelling stops further ticks from writing to getCodeText after the activity is gone.
		if(codeCountDownTimer != null){
			codeCountDownTimer.cancel();
		}
		super.onDestroy();
	}
	
    private void sendVerifyCode(String mobileNo) {
		ServerApi api = new ServerApi();

		// Type 8 is the same value activateAccount passes to checkMsgCode.
		api.sendMsg(this, mobileNo,8, new SmsSendCallback(this));
	}
    
    private void activateAccount(String mobileNo, String verifyCode, String shareCode){
    	ServerApi api = new ServerApi();
    	api.checkMsgCode(this, mobileNo, 8, verifyCode, new SelectTypeCallback(this, mobileNo));
    }
    
    /**
     * Unlike activateAccount, which passes only phone and code to the server, this sends the share
     * code too.
     */
    final void submitBinding(String mobileNo, String verifyCode, String shareCode){
    	ServerApi api = new ServerApi();
    	api.activeUser(this,mobileNo, verifyCode, shareCode,new ActivateCallback(this,mobileNo));
    }
    
    @Override
	public void onBackPressed() {
    	Intent loginIntent = new Intent(ActiveActivity.this,LoginActivity.class);
		startActivity(loginIntent);
		finish();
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
			// Shows whole seconds left, e.g. 59800 ms gives 59, and keeps the button disabled
			// until onFinish re-enables it.
			getCodeText.setText((millisUntilFinished / 1000)+"秒后重新发送");
			getCodeText.setEnabled(false);
		}
    }
}
