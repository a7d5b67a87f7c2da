/*
 * Handles the server reply to an un-collect request. It logs the result, closes the loading dialog
 * and the activity's popup, and then acts on the outcome. On success it sets the shared advert's
 * is_collect to 0 and broadcasts action_collection. On failure it shows the server message.
 */
package com.fenrozo.tab;

import android.content.Intent;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

/*
 * 匿名内部类 取消收藏处理
 */
class CancelCollectHandler implements ResultCallback {
     final SecondLevelActivity activity;
     final LoadingDialog dialog;
     CancelCollectHandler(SecondLevelActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResult(HttpResult result) {
        Logger.log("" + result.toString());

        dialog.dismiss();
        // The activity's popupWindow must still be non-null when the reply arrives, because this
        // call is unguarded.
        activity.popupWindow.dismiss();

        if (result.result) {
            try {
                ToastUtil.show(activity.getApplicationContext(), "取消收藏！");

                // CollectClickListener passes the current is_collect value to sendShareRequest, so
                // setting it to 0 changes what the next tap sends.
                MyApplication.advertInfo.is_collect = 0;
                activity.sendBroadcast(new Intent("action_collection"));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A toast appears only when isRetryableError returns false, so codes it accepts
            // produce no message.
            if(!MyApplication.isRetryableError(result.code)){
                ToastUtil.show(activity.getApplicationContext(), ""+result.message);
            }
        }
    }
}
