package com.fenrozo.tab.fragment;

import com.fenrozo.tab.view.PullToRefreshView;

/**
 * Pull-to-refresh always restarts the first list at page 1.
 */
class AdvertFirstPageRefreshListener implements PullToRefreshView.OnRefreshListener {
    final GetAdvertFragment advertFragment;

    AdvertFirstPageRefreshListener(GetAdvertFragment advertFragment) {
        this.advertFragment = advertFragment;
    }

    @Override
    public void onRefresh(PullToRefreshView pullToRefreshView) {
        advertFragment.loadFirstPage(1);
    }
}
