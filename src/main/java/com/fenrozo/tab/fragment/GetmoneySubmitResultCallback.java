/*
 * Handles the reply to the final bank withdrawal request. The dialog closes first. On success it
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

class GetmoneySubmitResultCallback implements ResultCallback {
    final GetmoneyFragment getmoneyFragment;
    final LoadingDialog loadingDialog;

    GetmoneySubmitResultCallback(GetmoneyFragment getmoneyFragment, LoadingDialog loadingDialog) {
        this.getmoneyFragment = getmoneyFragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResult(HttpResult httpResult) {
        loadingDialog.dismiss();
        Logger.debug("" + httpResult.toString());
        if (httpResult.result) {
            ToastUtil.show(getmoneyFragment.activity, "提交成功，等待工作人员审核");
            getmoneyFragment.activity.sendBroadcast(new Intent("action_recvMyCenter"));
            // setResult has to come before finish for the calling activity to receive 101.
            getmoneyFragment.activity.setResult(101);
            getmoneyFragment.activity.finish();
        } else {
            // Retryable codes stay silent, and any other failure shows the server's message.
            if (!MyApplication.isRetryableError(httpResult.code)) {
                ToastUtil.show(getmoneyFragment.activity, "" + httpResult.message);
            }
        }
    }
}
