/*
 * Adds members to an existing chat group through the group manager, broadcasts a group-change
 * intent carrying the group id, then resets the shared retry counter to zero.
 */
package com.fenrozo.tab;

import android.content.Intent;

import com.easemob.chat.EMGroupManager;

class AddUsersTask implements Runnable {
    final CreateGroupActivity activity;
    final String groupId;
    final String[] members;

    AddUsersTask(CreateGroupActivity activity, String groupId, String[] members) {
        this.activity = activity;
        this.groupId = groupId;
        this.members = members;
    }

    @Override
    public void run() {
        try {
            EMGroupManager.getInstance().addUsersToGroup(groupId, members);
            activity.sendBroadcast(new Intent("groupChangedAtNGM").putExtra("groupId", groupId));
            CreateGroupActivity.sendRetryCount = 0;
        } catch (com.easemob.f.i e) {
            // On failure the retry is posted to the UI thread, where AddUsersRetryTask bumps the
            // counter and calls inviteMembers again.
            activity.runOnUiThread(new AddUsersRetryTask(this));
        }
    }
}
