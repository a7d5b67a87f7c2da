/*
 * On a load-more gesture, requests page currentPage, which the list callbacks advance after each
 * non-empty page.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.view.PullToRefreshView;

class SellerLoadMoreListener implements PullToRefreshView.OnLoadMoreListener {
    final SellerFragment sellerFragment;
    SellerLoadMoreListener(SellerFragment sellerFragment){
        this.sellerFragment=sellerFragment;
    }

    @Override
    public void onLoadMore(PullToRefreshView view) {
        sellerFragment.loadData(sellerFragment.currentPage);
    }
}
