/*
 * Handles the reply that comes before a Weixin withdrawal request. On success it calls
 * requestWithdraw with weiXinInfo.id, the amount typed in moneyEdit, the stored pay password and
 * the literal "3". On failure it routes to a toast or to showPasswordError.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

class WeixinSubmitCallback implements ResultCallback {
    final GetMoneyWeixinFragment weixinFragment;
    final LoadingDialog loadingDialog;
    final String payPassword;

    WeixinSubmitCallback(GetMoneyWeixinFragment weixinFragment, LoadingDialog loadingDialog, String payPassword) {
        this.weixinFragment = weixinFragment;
        this.loadingDialog = loadingDialog;
        this.payPassword = payPassword;
    }

    @Override
    public void onResult(HttpResult httpResult) {
        loadingDialog.dismiss();
        Logger.debug("" + httpResult.toString());
        if (httpResult.result) {
            // payPassword was captured when this callback was built, so the password is not
            // entered again here.
            weixinFragment.requestWithdraw(weixinFragment.weiXinInfo.id, weixinFragment.moneyEdit.getText().toString(), payPassword, "3");
        } else {
            // Code 2042101 gets no toast and goes to showPasswordError below instead, while
            // retryable codes get neither.
            if (!MyApplication.isRetryableError(httpResult.code) && 2042101 != httpResult.code) {
                ToastUtil.show(weixinFragment.activity, "" + httpResult.message);
            }
            if (2042101 == httpResult.code) {
                weixinFragment.showPasswordError();
            }
        }

    }
}
