/*
 * Handles the share-info reply for BusinessFragment. It dismisses the loading dialog, then on
 * success stores the ShareInfo on the fragment and opens the share popup; a null result opens
 * nothing. Failures show the server message unless the code is retryable.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.entry.ShareInfo;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.ToastUtil;

class ShareInfoCallback implements ResultCallback {
    final BusinessFragment fragment;
    final LoadingDialog dialog;

    ShareInfoCallback(BusinessFragment fragment, LoadingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResult(HttpResult hr) {
        dialog.dismiss();
        if (hr.result) {
            try {
                // Reply data of another type throws ClassCastException, which is only logged, and
                // no popup opens.
                ShareInfo info = (ShareInfo) hr.data;
                if (info != null) {
                    fragment.shareInfo = info;
                    fragment.showSharePopup();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (!MyApplication.isRetryableError(hr.code))
                ToastUtil.show(fragment.activity, "" + hr.message);
        }
    }

}
