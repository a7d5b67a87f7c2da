/*
 * On each broadcast it receives, rebuilds CreateGroupActivity's member adapter from the activity's
 * current children and groupId and attaches it to the member list.
 */
package com.fenrozo.tab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenrozo.tab.adapter.TeamMemberAdapter;

class GroupAdapterRefreshReceiver extends BroadcastReceiver {
    final CreateGroupActivity activity;

    GroupAdapterRefreshReceiver(CreateGroupActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A new adapter is built each time instead of updating the old one, so the list reflects
        // whatever children holds now.
        activity.memberAdapter = new TeamMemberAdapter(activity, activity.children, activity.groupId);
        activity.memberListView.setAdapter(activity.memberAdapter);
        if (activity.memberAdapter != null) {
            activity.memberAdapter.notifyDataSetChanged();
        }
    }
}
