/*
 * Runs on the UI thread when GroupFetchTask throws; like the success task, it closes the loading
 * dialog and broadcasts "new_initlayout".
 */
package com.fenrozo.tab;

import android.content.Intent;

class GroupFetchFailTask implements Runnable {

    final GroupFetchTask task;

    GroupFetchFailTask(GroupFetchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.loadingDialog.dismiss();
        task.activity.sendBroadcast(new Intent("new_initlayout"));
    }
}
