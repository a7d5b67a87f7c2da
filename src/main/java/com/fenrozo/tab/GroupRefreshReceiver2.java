package com.fenrozo.tab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Any broadcast it receives refreshes the group info, whatever the intent holds.
 */
class GroupRefreshReceiver2 extends BroadcastReceiver {

    final NewGroupManagerActivity activity;

    GroupRefreshReceiver2(NewGroupManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshGroupInfo();
    }
}
