package com.fenrozo.tab.fragment;

import com.fenrozo.tab.view.PullToRefreshView;

class NoticeListHeaderRefreshListener implements PullToRefreshView.OnRefreshListener {
    final NoticeListFragment fragment;

    NoticeListHeaderRefreshListener(NoticeListFragment noticeListFragment) {
        this.fragment = noticeListFragment;
    }

    @Override
    public void onRefresh(PullToRefreshView pullToRefreshView) {
        // The header asks for page 1, which makes the callback clear the adapter first.
        this.fragment.loadPage(1);
    }
}
