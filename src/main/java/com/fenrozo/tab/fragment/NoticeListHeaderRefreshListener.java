package com.fenrozo.tab.fragment;

import com.fenrozo.tab.view.PullToRefreshView;

class NoticeListHeaderRefreshListener implements PullToRefreshView.OnRefreshListener {
    final NoticeListFragment fragment;

    NoticeListHeaderRefreshListener(NoticeListFragment noticeListFragment) {
        this.fragment = noticeListFragment;
    }

    @Override
    public void onRefresh(PullToRefreshView pullToRefreshView) {
        // The header asks for the current page, which the callback advances after each non-empty
        // result.
        this.fragment.loadPage(this.fragment.page);
    }
}
