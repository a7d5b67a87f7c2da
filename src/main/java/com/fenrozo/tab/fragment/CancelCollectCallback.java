/*
 * Handles the reply to cancelling a collected advert in BusinessFragment. It dismisses the loading
 * dialog and the activity's second popup before checking the result, so both close on success and
 * on failure. On success it shows a toast, sets the current advert's is_collect to 0 and
 * broadcasts "action_collection" so receivers can refresh the collection. On failure it shows the
 * server message unless the code is retryable.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

class CancelCollectCallback implements ResultCallback {
    final BusinessFragment fragment;
    final LoadingDialog dialog;

    CancelCollectCallback(BusinessFragment fragment, LoadingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResult(HttpResult hr) {
        Logger.debug("" + hr.toString());
        dialog.dismiss();
        fragment.activity.popupWindow2.dismiss();
        if (hr.result) {
            try {
                ToastUtil.show(fragment.getActivity(), "取消收藏！");
                // update status
                MyApplication.advertInfo.is_collect = 0;

                // 刷新收藏
                fragment.activity.sendBroadcast(new Intent("action_collection"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (!MyApplication.isRetryableError(hr.code))
                ToastUtil.show(fragment.activity, "" + hr.message);
        }
    }

}
