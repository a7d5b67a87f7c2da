package com.fenrozo.tab.fragment;

import com.fenrozo.tab.view.PullToRefreshView;

class IncomeDetailHeaderRefreshListener implements PullToRefreshView.OnRefreshListener {
    final IncomeDetailFragment fragment;

    IncomeDetailHeaderRefreshListener(IncomeDetailFragment incomeDetailFragment) {
        this.fragment = incomeDetailFragment;
    }

    @Override
    public void onRefresh(PullToRefreshView pullToRefreshView) {
        // Pulling the header down reloads page 1, which makes the callback clear the adapter
        // before adding.
        this.fragment.loadPage(1);
    }
}
