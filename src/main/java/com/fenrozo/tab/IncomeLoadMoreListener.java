/*
 * On pull-up, loads the income page held in incomePage, which IncomeListCallback raises after each
 * non-empty page.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.view.PullToRefreshView;

class IncomeLoadMoreListener implements PullToRefreshView.OnLoadMoreListener {
    final IncomeDetailActivity activity;

    IncomeLoadMoreListener(IncomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(PullToRefreshView view) {
        activity.loadIncomePage(activity.incomePage);
    }
}
