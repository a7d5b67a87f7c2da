/*
 * Applies one page of seller results to the fragment's list. Unlike the append variant, it treats
 * an empty list the same as null. finishRefresh runs first on every response. A non-empty page is
 * appended, after clearing the rows when refreshType is 1, and currentPage moves on by one. An
 * empty or null page either clears the rows or shows "没有了", as the branch below decides. Failed
 * requests toast the server message unless the code is retryable.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.entry.SellerInfo;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

import java.util.ArrayList;

class SellerListCallback implements ResultCallback {
    final SellerFragment sellerFragment;
    final int refreshType;

    SellerListCallback(SellerFragment sellerFragment, int refreshType) {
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
                // Checking size as well as null means an empty page never advances currentPage, so
                // the next load-more asks for the same page again.
                if (array != null && array.size() > 0) {
                    Logger.info("" + array.toString());
                    if (refreshType == 1)
                        sellerFragment.sellerAdapter.clearSellers();
                    sellerFragment.sellerAdapter.addSellers(array);
                    sellerFragment.sellerAdapter.notifyDataSetChanged();
                    sellerFragment.currentPage++;
                } else {
                    // "没有了" only shows when rows already exist, so an empty first load stays
                    // silent.
                    // An empty first page clears the rows, unless a newer first page is already shown.
                    if (refreshType == 1 && sellerFragment.currentPage == 1 && sellerFragment.sellerAdapter != null) {
                        // notifyDataSetChanged follows the clear so the list view drops the rows
                        // it is still showing.
                        sellerFragment.sellerAdapter.clearSellers();
                        sellerFragment.sellerAdapter.notifyDataSetChanged();
                    } else if (sellerFragment.sellerAdapter != null && sellerFragment.sellerAdapter.getCount() > 0)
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
