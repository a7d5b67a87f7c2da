/*
 * Broadcast receiver that calls refreshGroupInfo on the manager screen for every intent it
 * receives, without checking the intent's action or extras.
 */
package com.fenrozo.tab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NewGroupManagerRefreshReceiver extends BroadcastReceiver {

    final NewGroupManagerActivity activity;

    NewGroupManagerRefreshReceiver(NewGroupManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshGroupInfo();
    }
}
