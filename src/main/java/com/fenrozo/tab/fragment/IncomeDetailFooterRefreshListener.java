package com.fenrozo.tab.fragment;

import com.fenrozo.tab.view.PullToRefreshView;

class IncomeDetailFooterRefreshListener implements PullToRefreshView.OnLoadMoreListener {
    final IncomeDetailFragment fragment;

    IncomeDetailFooterRefreshListener(IncomeDetailFragment incomeDetailFragment) {
        this.fragment = incomeDetailFragment;
    }

    @Override
    public void onLoadMore(PullToRefreshView pullToRefreshView) {
        // The footer asks for the current pageIndex, which the callback advances after each
        // non-empty page.
        this.fragment.loadPage(this.fragment.pageIndex);
    }
}
