/*
 * Merges one page of seller results into the fragment's adapter. finishRefresh runs first on every
 * response so the pull view stops its indicator. On success, a refreshType of 1 clears the
 * existing rows before appending, and any other value only appends; currentPage then advances by
 * one. A null list shows "没有了", and failures toast the server message unless the code counts as
 * retryable.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.entry.SellerInfo;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

import java.util.ArrayList;

class SellerListAppendCallback implements ResultCallback {
    final SellerFragment sellerFragment;
    final int refreshType;

    SellerListAppendCallback(SellerFragment sellerFragment, int refreshType) {
        this.sellerFragment = sellerFragment;
        this.refreshType = refreshType;
    }

    @Override
    public void onResult(HttpResult result) {
        sellerFragment.finishRefresh();
        if (result.result) {
            try {
                @SuppressWarnings("unchecked")
                ArrayList<SellerInfo> array = (ArrayList<SellerInfo>) result.data;
                if (array != null) {
                    Logger.info("" + array.toString());
                    if(refreshType==1)
                        sellerFragment.sellerAdapter.clearSellers();
                    sellerFragment.sellerAdapter.addSellers(array);
                    sellerFragment.sellerAdapter.notifyDataSetChanged();
                    // Load-more requests page currentPage, so this increment moves the next
                    // request one page forward.
                    sellerFragment.currentPage++;
                } else {
                    ToastUtil.show(sellerFragment.mainActivity, "没有了");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if(!MyApplication.isRetryableError(result.code))
                ToastUtil.show(sellerFragment.mainActivity, ""+result.message);
        }
    }
}
