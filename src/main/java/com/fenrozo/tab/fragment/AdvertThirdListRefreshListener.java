/*
 * Connects pull-to-refresh on the third advert list to a fetch of page 1, whatever value
 * thirdPageNo has reached.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.view.PullToRefreshView;

class AdvertThirdListRefreshListener implements PullToRefreshView.OnRefreshListener {
    final GetAdvertFragment advertFragment;

    AdvertThirdListRefreshListener(GetAdvertFragment advertFragment) {
        this.advertFragment = advertFragment;
    }

    @Override
    public void onRefresh(PullToRefreshView pullToRefreshView) {
        advertFragment.fetchThirdPage(1);
    }
}
