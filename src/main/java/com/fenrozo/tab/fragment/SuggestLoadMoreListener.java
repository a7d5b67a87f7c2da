/*
 * A load-more gesture requests the page number held in the fragment's page field, which
 * SuggestListCallback increments after each non-empty result.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.view.PullToRefreshView;

class SuggestLoadMoreListener implements PullToRefreshView.OnLoadMoreListener {
    final SuggestListFragment suggestListFragment;
    SuggestLoadMoreListener(SuggestListFragment suggestListFragment){
        this.suggestListFragment=suggestListFragment;
    }

    @Override
    public void onLoadMore(PullToRefreshView view) {
        suggestListFragment.loadPage( suggestListFragment.page);
    }
}
