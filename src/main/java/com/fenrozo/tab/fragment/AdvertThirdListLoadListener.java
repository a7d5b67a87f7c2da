/*
 * Connects the load-more gesture on the third advert list to a fetch of thirdPageNo, the page
 * counter the fragment keeps for that list.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.view.PullToRefreshView;

class AdvertThirdListLoadListener implements PullToRefreshView.OnLoadMoreListener {
    final GetAdvertFragment advertFragment;

    AdvertThirdListLoadListener(GetAdvertFragment advertFragment) {
        this.advertFragment = advertFragment;
    }

    @Override
    public void onLoadMore(PullToRefreshView pullToRefreshView) {
        advertFragment.fetchThirdPage(advertFragment.thirdPageNo);
    }
}
