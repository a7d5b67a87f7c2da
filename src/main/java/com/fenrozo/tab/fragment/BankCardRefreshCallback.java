/*
 * Ends the delete-then-reload sequence started by BankCardDeleteCallback by dismissing that
 * callback's loading dialog once the card-list reply arrives, whether it succeeded or failed.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;

class BankCardRefreshCallback implements ResultCallback {
    final BankCardDeleteCallback deleteCallback;

    BankCardRefreshCallback(BankCardDeleteCallback deleteCallback) {
        this.deleteCallback = deleteCallback;
    }

    @Override
    public void onResult(HttpResult result) {
        this.deleteCallback.dialog.dismiss();
    }
}
