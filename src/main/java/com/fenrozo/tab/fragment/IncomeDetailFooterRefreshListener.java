package com.fenrozo.tab.fragment;

import com.fenrozo.tab.view.PullToRefreshView;

class IncomeDetailFooterRefreshListener implements PullToRefreshView.OnLoadMoreListener {
    final IncomeDetailFragment fragment;

    IncomeDetailFooterRefreshListener(IncomeDetailFragment incomeDetailFragment) {
        this.fragment = incomeDetailFragment;
    }

    @Override
    public void onLoadMore(PullToRefreshView pullToRefreshView) {
        // The footer asks for page 1, which makes the callback clear the adapter before adding.
        this.fragment.loadPage(1);
    }
}
