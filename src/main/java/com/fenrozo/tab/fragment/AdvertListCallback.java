/*
 * Handles one page of the third advert list in GetAdvertFragment, keeping the page number it
 * requested for when the reply arrives. It ends the third list's refresh first, then on success
 * merges the returned list into thirdAdapter: page 1 replaces the rows, later pages append, and
 * each non-empty page advances thirdPageNo. An empty reply changes nothing unless the adapter
 * already holds rows; then page 1 clears them and later pages show a no-more toast.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

import java.util.ArrayList;

class AdvertListCallback implements ResultCallback {
    final GetAdvertFragment fragment;
    final int pageIndex;

    AdvertListCallback(GetAdvertFragment fragment, int pageIndex) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onResult(HttpResult hr) {
        // Runs before the result is checked, so the refresh indicator stops on failed and empty
        // replies too.
        fragment.finishThirdRefresh();
        if (hr.result) {
            // The cast and the adapter calls sit inside the try, so a reply whose data is not an
            // ArrayList is only logged and leaves the rows as they were.
            try {
                // 广告列表
                ArrayList list = (ArrayList) hr.data;
                if (list != null && list.size() > 0) {
                    Logger.info("" + list.toString());
                    if (pageIndex == 1)
                        fragment.thirdAdapter.clearAdverts();
                    fragment.thirdAdapter.addAll(list);
                    fragment.thirdAdapter.notifyDataSetChanged();

                    // Advanced only after rows were added, so thirdPageNo counts pages that
                    // delivered data.
                    fragment.thirdPageNo++;
                } else {
                    if (fragment.thirdAdapter != null
                            && fragment.thirdAdapter.getCount() > 0) {

                        // clear all
                        if (pageIndex == 1) {
                            fragment.thirdAdapter.clearAdverts();
                            fragment.thirdAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(fragment.mainActivity, "没有了");
                        }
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
