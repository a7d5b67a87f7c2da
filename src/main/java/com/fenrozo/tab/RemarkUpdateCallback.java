/*
 * Handles the reply to saving a group remark in ModifyActivity. It always closes the loading
 * dialog; on success it broadcasts the change to both group screens, returns the new remark with
 * RESULT_CODE_REMARK and finishes.
 */
package com.fenrozo.tab;

import android.content.Intent;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.ToastUtil;

class RemarkUpdateCallback implements ResultCallback {

    final ModifyActivity activity;
    final LoadingDialog loadingDialog;
    final String remark;

    RemarkUpdateCallback(ModifyActivity activity, LoadingDialog loadingDialog, String remark) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        this.remark = remark;
    }

    @Override
    public void onResult(HttpResult result) {
        loadingDialog.dismiss();
        if (result.result) {
            try {
                activity.sendBroadcast(new Intent("groupChangedAtGM")
                        .putExtra("groupId", activity.groupId));
                activity.sendBroadcast(new Intent("groupChangedAtNGM")
                        .putExtra("groupId", activity.groupId));
                Intent intent = new Intent();
                intent.putExtra("remark", remark);
                // The result code is 105 rather than RESULT_OK, and the new text travels under the
                // "remark" key.
                activity.setResult(AppConstants.RESULT_CODE_REMARK, intent);
                activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Error codes that MyApplication treats as retryable produce no toast; the toast, when
            // shown, uses the application context.
            if (!MyApplication.isRetryableError(result.code))
                ToastUtil.show(activity.getApplicationContext(), "" + result.message);
        }
    }
}
