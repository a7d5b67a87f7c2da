/*
 * Pull-down refresh for the withdrawal list; asking for page 1 makes a non-empty result replace
 * drawAdapter's rows instead of appending.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.view.PullToRefreshView;

class WithdrawRefreshListener implements PullToRefreshView.OnRefreshListener {
    final IncomeDetailActivity activity;

    WithdrawRefreshListener(IncomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshView view) {
        activity.loadDrawPage(1);
    }
}
