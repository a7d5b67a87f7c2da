/*
 * Applies one page of suggestion results to the list. stopRefresh runs first on every response. A
 * non-empty page is appended to the adapter, after clearing it when refreshType is 1, and page
 * advances by one. An empty or null page either clears the rows or shows "没有了", as the branch
 * below decides. Failed requests toast the server message unless MyApplication.isRetryableError
 * accepts the code.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.entry.SuggestInfo;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

import java.util.ArrayList;

class SuggestListCallback implements ResultCallback {
    final SuggestListFragment suggestListFragment;
    final int refreshType;
    SuggestListCallback(SuggestListFragment suggestListFragment, int refreshType){
        this.suggestListFragment=suggestListFragment;
        this.refreshType=refreshType;
    }

    @Override
    public void onResult(HttpResult result) {
        suggestListFragment.stopRefresh();
        if (result.result) {
            try {
                @SuppressWarnings("unchecked")
                ArrayList<SuggestInfo> array = (ArrayList<SuggestInfo>) result.data;
                // An empty page leaves page unchanged, so a later load-more asks for the same page
                // number again.
                if (array != null && array.size() > 0) {
                    Logger.info("" + array.toString());
                    if(refreshType==1)
                        suggestListFragment.adapter.clearSuggests();
                    suggestListFragment.adapter.addSuggests(array);
                    suggestListFragment.adapter.notifyDataSetChanged();
                    // Example: a successful load while page is 1 makes it 2, which
                    // SuggestLoadMoreListener then requests.
                    suggestListFragment.page++;
                } else {
                    // "没有了" only shows when rows already exist, so an empty first page shows
                    // nothing.
                    // An empty first page clears the rows, unless a newer first page is already shown.
                    if (refreshType == 1 && suggestListFragment.page == 1 && suggestListFragment.adapter != null) {
                        suggestListFragment.adapter.clearSuggests();
                        suggestListFragment.adapter.notifyDataSetChanged();
                    } else if (suggestListFragment.adapter != null && suggestListFragment.adapter.getCount() > 0)
                        ToastUtil.show(suggestListFragment.activity, "没有了");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if(!MyApplication.isRetryableError(result.code))
                ToastUtil.show(suggestListFragment.activity, ""+result.message);
        }
    }
}
