/*
 * Edits a contact's remark name. It fills the field from the "remark" extra, and the finish button
 * sends the text with the session credentials and "hx_id" to the server under a loading dialog.
 * RemarkUpdateCallback receives the result together with the dialog and the sent remark.
 */
package com.fenrozo.tab;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.util.LoadingDialog;

/**
 * 修改备注名：保存后返回 RESULT_CODE_REMARK 和 "remark"。
 */
public class ModifyActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Read from the intent but not used in this screen's own code.
	 */
	String groupId;
	private String hxId;
	private EditText remarkEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify);
		hxId = getIntent().getStringExtra("hx_id");
		groupId = getIntent().getStringExtra("groupId");

		remarkEdit = (EditText) findViewById(R.id.modify_et);
		String remark = getIntent().getStringExtra("remark");
		// Places the cursor after the existing text, so typing appends to it.
		if (remark != null) {
			remarkEdit.setText(remark);
			remarkEdit.setSelection(remark.length());
		}
		findViewById(R.id.back_iv).setOnClickListener(this);
		findViewById(R.id.finish_tv).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_iv:
			finish();
			break;
		case R.id.finish_tv:
			// Sent as typed: no trimming, and an empty remark is allowed.
			String remark = remarkEdit.getText().toString();
			LoadingDialog dialog = new LoadingDialog(this);
			dialog.show();
			// The dialog goes to the callback, which handles the response; nothing here dismisses
			// it.
			new ServerApi().editRemarkName(this, MyApplication.sessionId, MyApplication.sessionKey, hxId, remark,
					new RemarkUpdateCallback(this, dialog, remark));
			break;
		}
	}
}
