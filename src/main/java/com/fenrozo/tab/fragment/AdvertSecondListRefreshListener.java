/*
 * Connects pull-to-refresh on the second advert list to a fetch of page 1, whatever value
 * secondPageNo has reached.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.view.PullToRefreshView;

class AdvertSecondListRefreshListener implements PullToRefreshView.OnRefreshListener {
    final GetAdvertFragment advertFragment;

    AdvertSecondListRefreshListener(GetAdvertFragment advertFragment) {
        this.advertFragment = advertFragment;
    }

    @Override
    public void onRefresh(PullToRefreshView pullToRefreshView) {
        advertFragment.fetchSecondPage(1);
    }
}
