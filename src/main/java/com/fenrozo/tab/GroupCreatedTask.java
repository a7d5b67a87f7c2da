/*
 * Finishes group creation on the UI thread by inviting any ids left out of creation, then closing
 * the progress dialog and the activity.
 */
package com.fenrozo.tab;

import com.easemob.chat.EMGroup;

class GroupCreatedTask implements Runnable {
    final CreateGroupTask task;
    final String[] members;
    final EMGroup group;

    GroupCreatedTask(CreateGroupTask task, String[] members, EMGroup group) {
        this.task = task;
        this.members = members;
        this.group = group;
    }

    @Override
    public void run() {
        // An empty array skips the invite call.
        if (members.length > 0) {
            task.activity.inviteMembers(group.getGroupId(), members);
        }
        task.activity.progressDialog.dismiss();
        task.activity.finish();
    }
}
