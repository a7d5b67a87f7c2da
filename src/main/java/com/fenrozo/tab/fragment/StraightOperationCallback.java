/*
 * Closes the loading dialog before anything else. It then either shows a fixed success toast and
 * refreshes, or shows the server message when the call failed.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.ToastUtil;

/**
 * Reports the outcome of a change operation. On success the main activity refreshes its
 * centre fragment.
 */
class StraightOperationCallback implements ResultCallback {
    final StraightFragment straightFragment;
    final LoadingDialog loadingDialog;

    StraightOperationCallback(StraightFragment straightFragment, LoadingDialog loadingDialog) {
        this.straightFragment = straightFragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResult(HttpResult result) {
        loadingDialog.dismiss();
        if(result.result){
            ToastUtil.show(straightFragment.mainActivity,"操作成功！");
            straightFragment.mainActivity.refreshCenterFragment();
        }else {
            // Unlike the other callbacks here, there is no retryable-code check, so every failure
            // message is shown, including codes the others stay silent on.
            ToastUtil.show(straightFragment.mainActivity,result.message);
        }
    }
}
