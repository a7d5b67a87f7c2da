/*
 * A pull-to-refresh gesture always reloads the seller list from page 1, whatever page is currently
 * loaded.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.view.PullToRefreshView;

class SellerPullRefreshListener implements PullToRefreshView.OnRefreshListener {
    final SellerFragment sellerFragment;
    SellerPullRefreshListener(SellerFragment sellerFragment){
        this.sellerFragment=sellerFragment;
    }

    @Override
    public void onRefresh(PullToRefreshView view) {
        sellerFragment.loadData(1);
    }
}
