package com.fenrozo.tab.fragment;

import com.fenrozo.tab.view.PullToRefreshView;

class NoticeListFooterRefreshListener implements PullToRefreshView.OnLoadMoreListener {
    final NoticeListFragment fragment;

    NoticeListFooterRefreshListener(NoticeListFragment noticeListFragment) {
        this.fragment = noticeListFragment;
    }

    @Override
    public void onLoadMore(PullToRefreshView pullToRefreshView) {
        // The footer asks for page 1, which makes the callback clear the adapter first.
        this.fragment.loadPage(1);
    }
}
