/*
 * Handles the reply to a bank card edit. On success it refreshes the card list, shows a
 * pending-review toast and finishes the activity. On failure it shows the server message unless
 * the code is retryable.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

class BankCardEditCallback implements ResultCallback {
    final AddBankFragment addBankFragment;
    final LoadingDialog loadingDialog;

    BankCardEditCallback(AddBankFragment addBankFragment, LoadingDialog loadingDialog) {
        this.addBankFragment = addBankFragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResult(HttpResult httpResult) {
        // Dismissed before the branch, so the dialog closes on success and failure alike.
        loadingDialog.dismiss();
        Logger.debug("" + httpResult.toString());
        if (httpResult.result) {
            addBankFragment.refreshBanks();
            ToastUtil.show(addBankFragment.activity, "修改银行卡成功，等待审核");
            addBankFragment.activity.finish();
        } else {
            if (!MyApplication.isRetryableError(httpResult.code)) {
                ToastUtil.show(addBankFragment.activity, "" + httpResult.message);
            }
        }
    }
}
