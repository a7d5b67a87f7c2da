/*
 * Handles the server reply to a bank-card deletion. On success it removes the card's row from the
 * fragment's list container and requests the card list again with a BankCardRefreshCallback, which
 * closes the shared loading dialog when that second reply arrives. On failure it closes the dialog
 * itself and toasts the server message unless isRetryableError accepts the code.
 */
package com.fenrozo.tab.fragment;

import android.view.View;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.ToastUtil;

class BankCardDeleteCallback implements ResultCallback {
    final View cardView;
    final BankCardFragment fragment;
    final ServerApi client;
    final LoadingDialog dialog;

    BankCardDeleteCallback(BankCardFragment fragment, View view, ServerApi client, LoadingDialog dialog) {
        this.fragment = fragment;
        this.cardView = view;
        this.client = client;
        this.dialog = dialog;
    }

    @Override
    public void onResult(HttpResult result) {
        if (result.result) {
            ToastUtil.show(this.fragment.activity, "银行卡删除成功……");
            this.fragment.haveCardLinear.removeView(cardView);
            // The dialog stays open across this second request; BankCardRefreshCallback reaches it
            // through this object's dialog field.
            this.client.getCardList(this.fragment.activity, "" + MyApplication.sessionId,
                    MyApplication.sessionKey,
                    new BankCardRefreshCallback(this));
            return;
        }
        this.dialog.dismiss();
        if (!MyApplication.isRetryableError(result.code)) {
            ToastUtil.show(this.fragment.activity, "" + result.message);
        }
    }
}
