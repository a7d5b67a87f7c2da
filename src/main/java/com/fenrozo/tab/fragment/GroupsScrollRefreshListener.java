/*
 * Connects the pull-to-refresh gesture of the groups screen's elastic scroll view to
 * IMGroupsFragment.loadGroups, so each pull reloads the group list.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.external.elasticscrollview.ElasticScrollView;

class GroupsScrollRefreshListener implements ElasticScrollView.OnRefreshListener {
    final IMGroupsFragment fragment;

    GroupsScrollRefreshListener(IMGroupsFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onRefresh() {
        this.fragment.loadGroups();
    }
}
