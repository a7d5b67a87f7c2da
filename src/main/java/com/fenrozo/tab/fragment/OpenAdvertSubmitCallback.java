/*
 * Handles the reply to the advert request form. The dialog is dismissed and the reply logged
 * first. Success shows a confirmation toast and calls clearInputs so the form is empty for a new
 * request. Failure toasts the server message unless isRetryableError accepts the code.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

class OpenAdvertSubmitCallback implements ResultCallback {
    final OpenAdvertFragment fragment;
    final LoadingDialog progressDialog;

    OpenAdvertSubmitCallback(OpenAdvertFragment openAdvertFragment, LoadingDialog loadingDialog) {
        this.fragment = openAdvertFragment;
        this.progressDialog = loadingDialog;
    }

    @Override
    public void onResult(HttpResult httpResult) {
        this.progressDialog.dismiss();
        Logger.info("" + httpResult.toString());
        if (httpResult.result) {
            ToastUtil.show(this.fragment.activity, "提交成功，工作人员审核后会联系您");
            this.fragment.clearInputs();
        } else if (!MyApplication.isRetryableError(httpResult.code)) {
            ToastUtil.show(this.fragment.activity, "" + httpResult.message);
        }
    }
}
