/*
 * Handles a reply for the fragment's first advert list by writing into the same firstAdapter and
 * firstPageNo that AdvertFirstListCallback uses. A null data list shows a toast instead of
 * changing the rows.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

import java.util.ArrayList;

/**
 * Like AdvertFirstListCallback, except that an empty but non-null list is still applied and counted as
 * a page.
 */
class AdvertListNoEmptyCallback implements ResultCallback {
    final GetAdvertFragment advertFragment;
    final int refreshMode;

    AdvertListNoEmptyCallback(GetAdvertFragment advertFragment, int refreshMode) {
        this.advertFragment = advertFragment;
        this.refreshMode = refreshMode;
    }

    @Override
    public void onResult(HttpResult httpResult) {
        advertFragment.finishFirstRefresh();
        if (httpResult.result) {
            try {
                ArrayList result = (ArrayList) httpResult.data;
                if (result != null) {
                    Logger.info("" + result.toString());
                    // In mode 1 the rows are cleared even when the new list is empty, so an empty
                    // refresh leaves the list blank.
                    if (refreshMode == 1) {
                        advertFragment.firstAdapter.clearAdverts();
                    }

                    advertFragment.firstAdapter.addAll(result);
                    advertFragment.firstAdapter.notifyDataSetChanged();
                    // The counter also advances on an empty page: 1 becomes 2 with no rows added,
                    // so the next load-more asks for page 2.
                    advertFragment.firstPageNo++;
                } else {
                    ToastUtil.show(advertFragment.mainActivity, "没有了");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Retryable codes show nothing, and any other failure code shows the server's message.
            if (!MyApplication.isRetryableError(httpResult.code)) {
                ToastUtil.show(advertFragment.mainActivity, "" + httpResult.message);
            }
        }

    }
}
