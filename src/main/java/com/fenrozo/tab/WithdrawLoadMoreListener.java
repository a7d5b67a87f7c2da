/*
 * On pull-up, requests the withdrawal page held in drawPage, which WithdrawListCallback raises
 * after each non-empty page.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.view.PullToRefreshView;

class WithdrawLoadMoreListener implements PullToRefreshView.OnLoadMoreListener {
    final IncomeDetailActivity activity;

    WithdrawLoadMoreListener(IncomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(PullToRefreshView view) {
        activity.loadDrawPage(activity.drawPage);
    }
}
