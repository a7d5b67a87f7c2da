/*
 * Handles the income summary reply for IncomeFragment. After the loading dialog is dismissed, a
 * successful non-null IncomeInfo is cached in MyApplication.incomeInfo. Only page 1 displays it;
 * any other page shows a nothing-more toast instead.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.entry.IncomeInfo;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

class IncomeCallback implements ResultCallback {
    final IncomeFragment fragment;
    /**
     * The page number the request was made for. Page 1 displays the income, and any other page
     * only toasts, though the info is still cached.
     */
    final int page;
    final LoadingDialog progressDialog;

    IncomeCallback(IncomeFragment incomeFragment, LoadingDialog loadingDialog, int i) {
        this.fragment = incomeFragment;
        this.progressDialog = loadingDialog;
        this.page = i;
    }

    @Override
    public void onResult(HttpResult httpResult) {
        this.progressDialog.dismiss();
        if (httpResult.result) {
            // Data that is not an IncomeInfo throws ClassCastException, which is caught and only
            // printed, so the screen is left unchanged and no toast appears.
            try {
                IncomeInfo incomeInfo = (IncomeInfo) httpResult.data;
                if (incomeInfo != null) {
                    MyApplication.incomeInfo = incomeInfo;
                    Logger.info("" + incomeInfo.toString());
                    if (this.page == 1) {
                        this.fragment.showIncome(incomeInfo);
                    } else {
                        ToastUtil.show(this.fragment.activity, "没有了");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!MyApplication.isRetryableError(httpResult.code)) {
            ToastUtil.show(this.fragment.activity, "" + httpResult.message);
        }
    }
}
