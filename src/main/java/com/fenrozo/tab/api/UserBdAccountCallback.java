package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;

import java.util.HashMap;

/**
 * Passes every result on untouched, then logs a sign error when result is false but code equals
 * owner.successCode.
 */
class UserBdAccountCallback implements ResultCallback {
	private final Context context;
	private final ServerApi owner;
	private final ResultCallback next;
	private final HashMap params;

	UserBdAccountCallback(ServerApi owner, ResultCallback callback, Context context, HashMap params) {
		this.owner = owner;
		this.next = callback;
		this.context = context;
		this.params = params;
	}

	@Override
	public void onResult(HttpResult result) {
		next.onResult(result);
		if (!result.result && result.code == owner.successCode) {
			owner.logSignErr(context, params);
		}
	}
}
