/*
 * Refreshes the cached current user after a MoneyTypeFragment request. The dialog is always
 * dismissed, and a successful non-null UserInfo replaces MyApplication.currentUser. Failed replies
 * show no message, unlike the other callbacks here.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.entry.UserInfo;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;

class MoneyTypeCallback implements ResultCallback {
    final MoneyTypeFragment fragment;
    final LoadingDialog progressDialog;

    MoneyTypeCallback(MoneyTypeFragment moneyTypeFragment, LoadingDialog loadingDialog) {
        this.fragment = moneyTypeFragment;
        this.progressDialog = loadingDialog;
    }

    @Override
    public void onResult(HttpResult httpResult) {
        this.progressDialog.dismiss();
        if (httpResult.result) {
            UserInfo userInfo = (UserInfo) httpResult.data;
            if (userInfo != null) {
                MyApplication.currentUser = userInfo;
            }
        }
    }
}
