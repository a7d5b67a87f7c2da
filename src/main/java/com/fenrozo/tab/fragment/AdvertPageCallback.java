/*
 * Handles one page of the second advert list in GetAdvertFragment, keeping the page number it
 * requested. It ends the second list's refresh first; on success page 1 clears secondAdapter
 * before the new items are appended, and every non-empty page advances secondPageNo. An empty
 * reply either clears the rows or shows a no-more toast, as the branch below decides. Failures
 * show the server message unless the code is retryable.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

import java.util.ArrayList;

class AdvertPageCallback implements ResultCallback {
    final GetAdvertFragment fragment;
    final int pageIndex;

    AdvertPageCallback(GetAdvertFragment fragment, int pageIndex) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onResult(HttpResult hr) {
        fragment.finishSecondRefresh();
        if (hr.result) {
            // A reply whose data is not an ArrayList throws ClassCastException, which is only
            // logged; the rows stay as they were.
            try {
                ArrayList list = (ArrayList) hr.data;
                if (list != null && list.size() > 0) {
                    Logger.info("" + list.toString());
                    if (pageIndex == 1)
                        fragment.secondAdapter.clear();
                    fragment.secondAdapter.addAll(list);
                    fragment.secondAdapter.notifyDataSetChanged();

                    // Example: if secondPageNo is 1 when a non-empty page 1 arrives, it becomes 2,
                    // so a later empty reply for page 1 fails the secondPageNo == 1 check and
                    // leaves those rows alone.
                    fragment.secondPageNo++;
                } else {
                    // "没有了" is shown only when items already exist; an empty first load stays
                    // silent.
                    // An empty first page clears the rows, unless a newer first page is already shown.
                    if (pageIndex == 1 && fragment.secondPageNo == 1 && fragment.secondAdapter != null) {
                        fragment.secondAdapter.clear();
                        fragment.secondAdapter.notifyDataSetChanged();
                    } else if (fragment.secondAdapter != null && fragment.secondAdapter.getCount() > 0) {
                        ToastUtil.show(fragment.mainActivity, "没有了");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (!MyApplication.isRetryableError(hr.code))
                ToastUtil.show(fragment.mainActivity, "" + hr.message);
        }
    }
}
