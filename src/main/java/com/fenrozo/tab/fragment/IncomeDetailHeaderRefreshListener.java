package com.fenrozo.tab.fragment;

import com.fenrozo.tab.view.PullToRefreshView;

class IncomeDetailHeaderRefreshListener implements PullToRefreshView.OnRefreshListener {
    final IncomeDetailFragment fragment;

    IncomeDetailHeaderRefreshListener(IncomeDetailFragment incomeDetailFragment) {
        this.fragment = incomeDetailFragment;
    }

    @Override
    public void onRefresh(PullToRefreshView pullToRefreshView) {
        // The header asks for the current pageIndex, which the callback advances after each
        // non-empty page.
        this.fragment.loadPage(this.fragment.pageIndex);
    }
}
