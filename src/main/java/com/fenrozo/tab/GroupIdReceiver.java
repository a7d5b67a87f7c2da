/*
 * Broadcast receiver that reloads the manager screen's group data only when the intent's "groupId"
 * extra names the group that screen shows; intents without the extra are ignored.
 */
package com.fenrozo.tab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GroupIdReceiver extends BroadcastReceiver {

    final NewGroupManagerActivity activity;

    GroupIdReceiver(NewGroupManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String groupId = intent.getStringExtra("groupId");
        if (groupId != null && activity.groupId.equals(groupId)) {
            activity.loadGroupData();
        }
    }
}
