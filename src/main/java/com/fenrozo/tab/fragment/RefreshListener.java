/*
 * Turns a pull-to-refresh on the elastic scroll view into a reload of team info by calling
 * loadTeamInfo(true, false).
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.external.elasticscrollview.ElasticScrollView;

class RefreshListener implements ElasticScrollView.OnRefreshListener {
    final TeamExFragment fragment;

    RefreshListener(TeamExFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadTeamInfo(true, false);
    }
}
