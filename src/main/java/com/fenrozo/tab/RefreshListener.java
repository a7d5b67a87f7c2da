/*
 * Load-more handler that reloads by currentTab: 1 calls showGetTab, 2 calls showSendTab, and any
 * other value does nothing.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.view.PullToRefreshView;

/*
 * 匿名内部类 下拉刷新监听
 */
class RefreshListener implements PullToRefreshView.OnLoadMoreListener {
     final RecordRedEnvelopeActivity activity;
     RefreshListener(RecordRedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(PullToRefreshView view) {
        if (activity.currentTab == 1) {
            activity.showGetTab();
        } else if (activity.currentTab == 2) {
            activity.showSendTab();
        }
    }
}
