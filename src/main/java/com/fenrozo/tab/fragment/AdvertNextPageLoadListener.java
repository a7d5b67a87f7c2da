/*
 * Connects the load-more gesture on the first advert list to a request for firstPageNo, which the
 * reply callbacks increase after each page they apply.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.view.PullToRefreshView;

class AdvertNextPageLoadListener implements PullToRefreshView.OnLoadMoreListener {
    final GetAdvertFragment advertFragment;

    AdvertNextPageLoadListener(GetAdvertFragment advertFragment) {
        this.advertFragment = advertFragment;
    }

    @Override
    public void onLoadMore(PullToRefreshView pullToRefreshView) {
        advertFragment.loadFirstPage(advertFragment.firstPageNo);
    }
}
