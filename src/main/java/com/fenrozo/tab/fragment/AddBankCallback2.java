package com.fenrozo.tab.fragment;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;

/**
 * Holds the fragment but takes no action on any result.
 */
class AddBankCallback2 implements ResultCallback {
	final AddBankFragment fragment;

	AddBankCallback2(AddBankFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(HttpResult result) {
	}
}
