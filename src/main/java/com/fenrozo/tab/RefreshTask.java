/*
 * Closes the loading dialog and broadcasts a refresh intent once the member list has been rebuilt.
 */
package com.fenrozo.tab;

import android.content.Intent;

class RefreshTask implements Runnable {
    final MemberRefreshTask task;

    RefreshTask(MemberRefreshTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.loader.dismiss();
        task.activity.sendBroadcast(new Intent("refresh"));
    }
}
