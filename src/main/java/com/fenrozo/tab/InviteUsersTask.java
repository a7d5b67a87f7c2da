/*
 * Puts the chosen members into the activity's current group, then reports the result on the UI
 * thread through InviteSuccessTask or InviteFailedTask.
 */
package com.fenrozo.tab;

import com.easemob.chat.EMGroupManager;

class InviteUsersTask implements Runnable {
    final CreateGroupActivity activity;
    final String[] members;

    InviteUsersTask(CreateGroupActivity activity, String[] members) {
        this.activity = activity;
        this.members = members;
    }

    @Override
    public void run() {
        try {
            // When isGroupJoined reports the group as joined, members are added directly;
            // otherwise they are sent invitations with a null reason.
            if (activity.isGroupJoined(activity.groupId)) {
                EMGroupManager.getInstance().addUsersToGroup(activity.groupId, members);
            } else {
                EMGroupManager.getInstance().inviteUser(activity.groupId, members, null);
            }
            activity.runOnUiThread(new InviteSuccessTask(this));
        } catch (com.easemob.f.i e) {
            activity.runOnUiThread(new InviteFailedTask(this, e));
        }
    }
}
