/*
 * Handles the reply to a collect request. The loading dialog and the activity's popupWindow2 are
 * both closed before the result is checked, so they close on success and failure alike. On success
 * the shared advertInfo is marked collected and an "action_collection" broadcast is sent. On
 * failure the message is toasted unless isRetryableError accepts the code.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

class CollectResultCallback implements ResultCallback {
    final LoadingDialog dialog;
    final BusinessFragment fragment;

    CollectResultCallback(BusinessFragment businessFragment, LoadingDialog loadingDialog) {
        this.fragment = businessFragment;
        this.dialog = loadingDialog;
    }

    @Override
    public void onResult(HttpResult result) {
        Logger.debug("" + result.toString());
        this.dialog.dismiss();
        this.fragment.activity.popupWindow2.dismiss();
        if (result.result) {
            try {
                ToastUtil.show(this.fragment.getActivity(), "收藏成功！");

                // The flag is set before the broadcast, so receivers that read
                // MyApplication.advertInfo already see 1.
                MyApplication.advertInfo.is_collect = 1;
                this.fragment.activity.sendBroadcast(new Intent("action_collection"));
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        if (!MyApplication.isRetryableError(result.code)) {
            ToastUtil.show(this.fragment.activity, "" + result.message);
        }
    }
}
