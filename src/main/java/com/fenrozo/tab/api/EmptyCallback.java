/*
 * Ignores every result it is given: onResult has an empty body and touches neither the result nor
 * owner.
 */
package com.fenrozo.tab.api;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;

class EmptyCallback implements ResultCallback {
	private final ServerApi owner;

	EmptyCallback(ServerApi owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(HttpResult result) {

	}
}
