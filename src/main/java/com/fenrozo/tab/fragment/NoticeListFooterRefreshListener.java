package com.fenrozo.tab.fragment;

import com.fenrozo.tab.view.PullToRefreshView;

class NoticeListFooterRefreshListener implements PullToRefreshView.OnLoadMoreListener {
    final NoticeListFragment fragment;

    NoticeListFooterRefreshListener(NoticeListFragment noticeListFragment) {
        this.fragment = noticeListFragment;
    }

    @Override
    public void onLoadMore(PullToRefreshView pullToRefreshView) {
        // The footer asks for the current page, which the callback advances after each non-empty
        // result.
        this.fragment.loadPage(this.fragment.page);
    }
}
