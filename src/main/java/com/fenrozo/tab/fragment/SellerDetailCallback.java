/*
 * Receives the seller-detail response. It closes the loading dialog first. On success it stores
 * the SellerInfo on the fragment and calls bindData to fill the views. On failure it shows the
 * server message as a toast unless MyApplication.isRetryableError accepts the code.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.entry.SellerInfo;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

class SellerDetailCallback implements ResultCallback {
    final SellerDetailFragment sellerDetailFragment;
    final LoadingDialog loadingDialog;

    SellerDetailCallback(SellerDetailFragment sellerDetailFragment, LoadingDialog loadingDialog) {
        this.sellerDetailFragment = sellerDetailFragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResult(HttpResult result) {
        loadingDialog.dismiss();
        if (result.result) {
            try {
                // A payload of another type throws ClassCastException, which the catch only logs,
                // so the previous sellerInfo stays in place.
                SellerInfo array = (SellerInfo) result.data;
                if (array != null) {
                    Logger.info("" + array.toString());
                    sellerDetailFragment.sellerInfo = array;
                    sellerDetailFragment.bindData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if(!MyApplication.isRetryableError(result.code))
                ToastUtil.show(sellerDetailFragment.activity, ""+result.message);
        }
    }

}
