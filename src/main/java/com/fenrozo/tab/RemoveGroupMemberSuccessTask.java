/*
 * Runs on the UI thread after a member is removed: announces the group change, closes the loading
 * dialog, confirms with a toast and finishes the activity.
 */
package com.fenrozo.tab;

import android.content.Intent;
import android.widget.Toast;

class RemoveGroupMemberSuccessTask implements Runnable {
    final RemoveGroupMemberTask task;

    RemoveGroupMemberSuccessTask(RemoveGroupMemberTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Three broadcasts with different actions each carry the same groupId extra, so a receiver
        // on any of them learns which group changed.
        task.activity.sendBroadcast(new Intent("groupChanged").putExtra("groupId", task.activity.groupId));
        task.activity.sendBroadcast(new Intent("groupChangedAtGM").putExtra("groupId", task.activity.groupId));
        task.activity.sendBroadcast(new Intent("groupChangedAtNGM").putExtra("groupId", task.activity.groupId));
        task.loadingDialog.dismiss();
        Toast.makeText(task.activity, "移出成员成功", Toast.LENGTH_LONG).show();
        task.activity.finish();
    }
}
