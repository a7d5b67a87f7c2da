/*
 * Receives share-info data. The loading dialog closes first. A non-null ShareInfo is then stored
 * on the fragment, and bindShareInfo displays it. Failures toast the server message unless the
 * code is retryable.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.entry.ShareInfo;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.ToastUtil;

class ShareInfoBindCallback implements ResultCallback {
    final ShareFragment shareFragment;
    final LoadingDialog loadingDialog;

    ShareInfoBindCallback(ShareFragment shareFragment, LoadingDialog loadingDialog) {
        this.shareFragment = shareFragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResult(HttpResult result) {
        loadingDialog.dismiss();
        if(result.result){
            try {
                // A payload of the wrong type throws ClassCastException, which is caught and only
                // logged; the dialog is already closed and the old shareInfo stays.
                ShareInfo info = (ShareInfo) result.data;
                if (info!=null) {
                    shareFragment.shareInfo = info;
                    shareFragment.bindShareInfo();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            if(!MyApplication.isRetryableError(result.code))
                ToastUtil.show(shareFragment.activity,""+result.message);
        }
    }
}
