/*
 * Keeps a reference to its AddBankFragment but does nothing with any HttpResult, since onResult
 * has an empty body.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;

class AddBankRefreshCallback implements ResultCallback {
	final AddBankFragment fragment;

	AddBankRefreshCallback(AddBankFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(HttpResult result) {
	}
}
