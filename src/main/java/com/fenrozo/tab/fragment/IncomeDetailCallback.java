/*
 * Applies one page of income detail rows to IncomeDetailFragment's list. The dialog is dismissed
 * and finishRefresh called before the result is checked, so failed and empty replies also end the
 * refresh. Page 1 replaces the adapter's rows and later pages append. The fragment's pageIndex
 * moves forward only when rows arrive.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

import java.util.ArrayList;

class IncomeDetailCallback implements ResultCallback {
    final IncomeDetailFragment fragment;
    /**
     * The page requested; 1 means a fresh load that clears the adapter first.
     */
    final int page;
    final LoadingDialog progressDialog;

    IncomeDetailCallback(IncomeDetailFragment incomeDetailFragment, LoadingDialog loadingDialog, int i) {
        this.fragment = incomeDetailFragment;
        this.progressDialog = loadingDialog;
        this.page = i;
    }

    @Override
    public void onResult(HttpResult httpResult) {
        this.progressDialog.dismiss();
        this.fragment.finishRefresh();
        if (httpResult.result) {
            try {
                ArrayList arrayList = (ArrayList) httpResult.data;
                // A null or empty list shows the nothing-more toast and leaves pageIndex
                // unchanged, so the next load-more asks for the same page again.
                if (arrayList != null && arrayList.size() > 0) {
                    Logger.info("" + arrayList.toString());
                    if (this.page == 1) {
                        this.fragment.adapter.clear();
                    }
                    this.fragment.adapter.addItems(arrayList);
                    this.fragment.adapter.notifyDataSetChanged();
                    // This increments whatever pageIndex holds now: for example, 3 becomes 4 even
                    // when this reply was for page 1.
                    this.fragment.pageIndex = this.fragment.pageIndex + 1;
                } else {
                    ToastUtil.show(this.fragment.activity, "没有了");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!MyApplication.isRetryableError(httpResult.code)) {
            ToastUtil.show(this.fragment.activity, "" + httpResult.message);
        }
    }
}
