/*
 * A pull-to-refresh gesture always reloads the suggestion list from page 1, regardless of how many
 * pages are already loaded.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.view.PullToRefreshView;

class SuggestRefreshListener implements PullToRefreshView.OnRefreshListener {
    final SuggestListFragment suggestListFragment;

    SuggestRefreshListener(SuggestListFragment suggestListFragment) {
        this.suggestListFragment = suggestListFragment;
    }

    @Override
    public void onRefresh(PullToRefreshView view) {
        suggestListFragment.loadPage(1);
    }
}
