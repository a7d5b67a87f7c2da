/*
 * Pull-down refresh for the group member list: hands the group's current member list to
 * fetchMissingMembers with its flag set to true.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.view.PullToRefreshView;

class MemberRefreshListener implements PullToRefreshView.OnRefreshListener {
    final GroupManagerActivity activity;

    MemberRefreshListener(GroupManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshView view) {
        activity.fetchMissingMembers(activity.group.getMembers(), true);
    }
}
