/*
 * Shows one notice in NoticeDetailFragment from the server reply, dismissing the loading dialog
 * first. A successful non-null NoticeInfo is stored in the fragment's notice field before
 * showNotice is called, so it is already in place when that method runs.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.entry.NoticeInfo;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

class NoticeDetailCallback implements ResultCallback {
    final NoticeDetailFragment fragment;
    final LoadingDialog progressDialog;

    NoticeDetailCallback(NoticeDetailFragment noticeDetailFragment, LoadingDialog loadingDialog) {
        this.fragment = noticeDetailFragment;
        this.progressDialog = loadingDialog;
    }

    @Override
    public void onResult(HttpResult httpResult) {
        this.progressDialog.dismiss();
        if (httpResult.result) {
            // A wrong data type or an exception thrown by showNotice is caught and only printed,
            // and no toast is shown.
            try {
                NoticeInfo noticeInfo = (NoticeInfo) httpResult.data;
                if (noticeInfo != null) {
                    Logger.info("" + noticeInfo.toString());
                    this.fragment.notice = noticeInfo;
                    this.fragment.showNotice();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!MyApplication.isRetryableError(httpResult.code)) {
            ToastUtil.show(this.fragment.activity, "" + httpResult.message);
        }
    }
}
