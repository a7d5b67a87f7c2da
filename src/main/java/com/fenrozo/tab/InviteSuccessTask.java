/*
 * After members are added or invited, saves the selected users locally and sends the group id
 * under three broadcast actions. It then closes the progress dialog and the activity.
 */
package com.fenrozo.tab;

import android.content.Intent;

import com.fenrozo.tab.data.LocationDao;

class InviteSuccessTask implements Runnable {
    final InviteUsersTask task;

    InviteSuccessTask(InviteUsersTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        new LocationDao(task.activity).saveUserInfoList(task.activity.selectedUsers);
        task.activity.sendBroadcast(new Intent("groupChanged").putExtra("groupId", task.activity.groupId));
        task.activity.sendBroadcast(new Intent("groupChangedAtGM").putExtra("groupId", task.activity.groupId));
        task.activity.sendBroadcast(new Intent("groupChangedAtNGM").putExtra("groupId", task.activity.groupId));
        // The dialog is dismissed before finish so it is not left attached to a finishing
        // activity.
        task.activity.progressDialog.dismiss();
        task.activity.finish();
    }
}
