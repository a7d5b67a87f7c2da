/*
 * Connects the load-more gesture on the second advert list to a fetch of secondPageNo, the page
 * counter the fragment keeps for that list.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.view.PullToRefreshView;

class AdvertSecondListLoadListener implements PullToRefreshView.OnLoadMoreListener {
    final GetAdvertFragment advertFragment;

    AdvertSecondListLoadListener(GetAdvertFragment advertFragment) {
        this.advertFragment = advertFragment;
    }

    @Override
    public void onLoadMore(PullToRefreshView pullToRefreshView) {
        advertFragment.fetchSecondPage(advertFragment.secondPageNo);
    }
}
