/*
 * Handles the share-info reply. It closes the loading dialog first. On success with a ShareInfo
 * payload, it stores the payload on the activity and opens the share popup. Failures are toasted
 * unless isRetryableError accepts the code.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.entry.ShareInfo;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.ToastUtil;

/*
 * 匿名内部类 分享信息处理
 */
class ShareInfoResponseHandler implements ResultCallback {
     final SecondLevelActivity activity;
     final LoadingDialog dialog;
     ShareInfoResponseHandler(SecondLevelActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResult(HttpResult result) {
        dialog.dismiss();
        if (result.result) {
            try {
                // A payload of another type throws ClassCastException, which is caught below, so
                // no popup opens.
                ShareInfo shareInfo = (ShareInfo) result.data;
                if (shareInfo != null) {
                    // Assigned first, so shareInfo is already set when showSharePopup runs.
                    activity.shareInfo = shareInfo;

                    activity.showSharePopup();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if(!MyApplication.isRetryableError(result.code)){
                ToastUtil.show(activity.getApplicationContext(), ""+result.message);
            }
        }
    }
}
