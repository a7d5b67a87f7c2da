/*
 * Handles the reply to the final Weixin withdrawal request. The dialog closes first. On success it
 * shows a pending-review toast, broadcasts action_recvMyCenter, sets result code 101 and finishes
 * the activity.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

class WeixinSubmitResultCallback implements ResultCallback {
    final GetMoneyWeixinFragment weixinFragment;
    final LoadingDialog loadingDialog;

    WeixinSubmitResultCallback(GetMoneyWeixinFragment weixinFragment, LoadingDialog loadingDialog) {
        this.weixinFragment = weixinFragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResult(HttpResult httpResult) {
        loadingDialog.dismiss();
        Logger.debug("" + httpResult.toString());
        if (httpResult.result) {
            ToastUtil.show(weixinFragment.activity, "提交成功，等待工作人员审核");
            weixinFragment.activity.sendBroadcast(new Intent("action_recvMyCenter"));
            // setResult has to come before finish for the calling activity to receive 101.
            weixinFragment.activity.setResult(101);
            weixinFragment.activity.finish();
        } else {
            // Retryable codes stay silent, and any other failure shows the server's message.
            if (!MyApplication.isRetryableError(httpResult.code)) {
                ToastUtil.show(weixinFragment.activity, "" + httpResult.message);
            }
        }
    }
}
