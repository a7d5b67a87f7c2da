/*
 * Runs on the UI thread after GroupFetchTask stores the server copy of the group: it closes the
 * loading dialog and broadcasts "new_initlayout".
 */
package com.fenrozo.tab;

import android.content.Intent;

class GroupFetchSuccessTask implements Runnable {

    final GroupFetchTask task;

    GroupFetchSuccessTask(GroupFetchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.loadingDialog.dismiss();
        task.activity.sendBroadcast(new Intent("new_initlayout"));
    }
}
