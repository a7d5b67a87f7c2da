/*
 * Handles the server's reply to an add-bank-card request made from AddBankFragment. It always
 * dismisses the loading dialog first. On success it asks the fragment to refresh its banks, shows
 * a pending-review toast and finishes the host activity. On failure it shows the server message
 * unless isRetryableError accepts the code.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

class AddBankCallback implements ResultCallback {
    final AddBankFragment fragment;
    final LoadingDialog progressDialog;

    AddBankCallback(AddBankFragment addBankFragment, LoadingDialog loadingDialog) {
        this.fragment = addBankFragment;
        this.progressDialog = loadingDialog;
    }

    @Override
    public void onResult(HttpResult httpResult) {
        this.progressDialog.dismiss();
        Logger.debug("" + httpResult.toString());
        if (httpResult.result) {
            this.fragment.refreshBanks();
            ToastUtil.show(this.fragment.activity, "添加银行卡成功，等待审核");
            this.fragment.activity.finish();
        } else if (!MyApplication.isRetryableError(httpResult.code)) {
            ToastUtil.show(this.fragment.activity, "" + httpResult.message);
        }
    }
}
