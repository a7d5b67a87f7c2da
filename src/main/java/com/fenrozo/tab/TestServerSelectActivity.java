/*
 * Lets a tester choose the API server. Tapping one of five preset labels copies that label's text,
 * trimmed, into the address field, and the confirm button stores the field's value as
 * MyApplication.apiBaseUrl. After an address is confirmed the app restarts at WelcomeActivity and
 * this screen finishes, so the startup flow runs again with the new base URL set.
 */
package com.fenrozo.tab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sdcl.util.ToastUtil;

public class TestServerSelectActivity extends Activity implements View.OnClickListener{

	private TextView address1Tv;
	private TextView address2Tv;
	private TextView address3Tv;
	private TextView address4Tv;
	private TextView address5Tv;
	private TextView confirmTv;
	private EditText addressEt;
	private EditText backupEt;
	private EditText thirdEt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_server_select);

		initViews();
	}

	public void initViews() {
		addressEt = (EditText)findViewById(R.id.address_et);
		address1Tv = (TextView)findViewById(R.id.address_1_tv);
		address1Tv.setOnClickListener(this);
		address2Tv = (TextView)findViewById(R.id.address_2_tv);
		address2Tv.setOnClickListener(this);
		address3Tv = (TextView)findViewById(R.id.address_3_tv);
		address3Tv.setOnClickListener(this);
		address4Tv = (TextView)findViewById(R.id.address_4_tv);
		address4Tv.setOnClickListener(this);
		address5Tv = (TextView)findViewById(R.id.address_5_tv);
		address5Tv.setOnClickListener(this);
		confirmTv = (TextView)findViewById(R.id.confirm_tv);
		confirmTv.setOnClickListener(this);
	}
	public void fillAddress(String address) {
		// Does nothing if the field is missing or the label text is null.
		if(addressEt!=null&&address!=null) {
			addressEt.setText(address.trim());
		}
	}
	public void confirmServer() {
		if(addressEt!=null) {
			String address = addressEt.getText().toString();
			if(address!=null) {
				// Surrounding spaces are removed before the empty check, so an input of only
				// spaces counts as empty and shows the prompt.
				address = address.trim();
				if(!address.equals("")) {
					// A trailing slash is added when absent, so for example api/v1 becomes api/v1/
					// while api/v1/ stays as it is.
					if(!address.endsWith("/")) {
						address+="/";
					}
					// The base URL is a static field on MyApplication; this screen does not write
					// it to preferences.
					MyApplication.apiBaseUrl = address;
					ToastUtil.show(getApplicationContext(), "当前服务器地址：\n"+MyApplication.apiBaseUrl);
					startActivity(new Intent(this, WelcomeActivity.class));
					this.finish();
				}else {
					ToastUtil.show(getApplicationContext(), "请输入服务器地址");
				}
			}else {
				ToastUtil.show(getApplicationContext(), "请输入服务器地址");
			}
		}
	}
	@Override
	public void onClick(View v) {
		// All six views share this listener; the view id picks the action, and any other id is
		// ignored.
		switch (v.getId()) {
		case R.id.address_1_tv:
			if(address1Tv!=null) {
				fillAddress(address1Tv.getText().toString());
			}
			break;
		case R.id.address_2_tv:
			if(address2Tv!=null) {
				fillAddress(address2Tv.getText().toString());
			}
			break;
		case R.id.address_3_tv:
			if(address3Tv!=null) {
				fillAddress(address3Tv.getText().toString());
			}
			break;
		case R.id.address_4_tv:
			if(address4Tv!=null) {
				fillAddress(address4Tv.getText().toString());
			}
			break;
		case R.id.address_5_tv:
			if(address5Tv!=null) {
				fillAddress(address5Tv.getText().toString());
			}
			break;
		case R.id.confirm_tv:
			confirmServer();
			break;
		}

	}
}
