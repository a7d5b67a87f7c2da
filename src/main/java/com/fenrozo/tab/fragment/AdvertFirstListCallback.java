/*
 * Applies a reply for the fragment's first advert list. On success, a non-empty list either
 * replaces the adapter's rows (refresh mode 1) or is appended to them, and firstPageNo advances.
 * An empty list either clears the rows or shows a toast. A failure shows the server message unless
 * MyApplication reports the code as retryable.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

import java.util.ArrayList;

class AdvertFirstListCallback implements ResultCallback {
    final GetAdvertFragment advertFragment;
    final int refreshMode;

    AdvertFirstListCallback(GetAdvertFragment advertFragment, int refreshMode) {
        this.advertFragment = advertFragment;
        this.refreshMode = refreshMode;
    }

    @Override
    public void onResult(HttpResult httpResult) {
        // Called before any branch, so it runs on success, on failure and when the body below
        // throws.
        advertFragment.finishFirstRefresh();
        if (httpResult.result) {
            try {
                ArrayList result = (ArrayList) httpResult.data;
                if (result != null && result.size() > 0) {
                    Logger.info("" + result.toString());
                    if (refreshMode == 1) {
                        advertFragment.firstAdapter.clearAdverts();
                    }
                    advertFragment.firstAdapter.addAll(result);
                    advertFragment.firstAdapter.notifyDataSetChanged();
                    // firstPageNo holds the next page to ask for: if page 1 was just applied it
                    // goes from 1 to 2, and the load-more listener then requests page 2.
                    advertFragment.firstPageNo++;
                } else {
                    // An empty reply on an empty list shows no toast.
                    // An empty first page clears the rows, unless a newer first page is already shown.
                    if (refreshMode == 1 && advertFragment.firstPageNo == 1 && advertFragment.firstAdapter != null) {
                        advertFragment.firstAdapter.clearAdverts();
                        advertFragment.firstAdapter.notifyDataSetChanged();
                    } else if (advertFragment.firstAdapter != null && advertFragment.firstAdapter.getCount() > 0) {
                        ToastUtil.show(advertFragment.mainActivity, "没有了");
                    }
                }
            } catch (Exception ex) {
                // A cast or adapter exception is only printed, and the rows stay as they were
                // before the failing step.
                ex.printStackTrace();
            }
        } else {
            // Retryable codes stay silent, and every other failure shows the server's message.
            if (!MyApplication.isRetryableError(httpResult.code)) {
                ToastUtil.show(advertFragment.mainActivity, "" + httpResult.message);
            }
        }

    }
}
