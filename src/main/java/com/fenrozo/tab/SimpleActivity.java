/*
 * Shows a button and a text view; loadAddresses asks ServerApi for the "addresses" system config
 * and gives the reply to WorkInfoParseCallback with this activity.
 */
package com.fenrozo.tab;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.fenrozo.tab.api.ServerApi;

/**
 * 开发用测试界面：点击按钮请求接口，把服务器的原始应答显示出来。
 */
public class SimpleActivity extends Activity {
	TextView infoText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_simple_layout);
		infoText = (TextView) findViewById(R.id.at_simple_txt);
		findViewById(R.id.at_simple_btn).setOnClickListener(new SimpleActivityClickListener(this));
	}

	final void loadAddresses() {
		// A new ServerApi is made on every call.
		new ServerApi().getSysConfig(this, "addresses", new WorkInfoParseCallback(this));
	}
}
