/*
 * Handles one page of the withdrawal list for the income detail screen, adding rows to drawAdapter
 * as groups and keeping drawPage in step for load-more.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

import java.util.ArrayList;

class WithdrawListCallback implements ResultCallback {
    final IncomeDetailActivity activity;
    final int page;

    WithdrawListCallback(IncomeDetailActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onResult(HttpResult result) {
        // Called before the outcome is checked, so it runs on failures too.
        activity.refreshDrawList();
        if (result.result) {
            try {
                ArrayList datas = (ArrayList) result.data;
                if (datas != null && datas.size() > 0) {
                    Logger.log("" + datas.toString());
                    // Page 1 replaces the list, later pages append; the counter moves past this page
                    // only on non-empty data, so an empty page retries the same number next time.
                    if (page == 1)
                        activity.drawAdapter.clear();
                    activity.drawAdapter.addGroups(datas);
                    activity.drawAdapter.notifyDataSetChanged();
                    // Example: page 3 with rows appends them and sets drawPage to 4, which
                    // WithdrawLoadMoreListener requests next.
                    activity.drawPage = page + 1;
                } else {
                    ToastUtil.show(activity, "没有了");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Retryable error codes are not toasted; others show the server message, with a null
            // message shown as "null".
            if (!MyApplication.isRetryableError(result.code))
                ToastUtil.show(activity, result.message + "");
        }
    }
}
