/*
 * Retries a failed member add on the UI thread and counts each attempt in the shared static retry
 * counter.
 */
package com.fenrozo.tab;

class AddUsersRetryTask implements Runnable {
    final AddUsersTask task;

    AddUsersRetryTask(AddUsersTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        CreateGroupActivity.sendRetryCount = CreateGroupActivity.sendRetryCount + 1;
        task.activity.inviteMembers(task.groupId, task.members);
    }
}
