/*
 * Runs on the UI thread after a failed member removal: closes the task's loading dialog and shows
 * a long toast that includes the exception's localized message.
 */
package com.fenrozo.tab;

import android.widget.Toast;

class RemoveGroupMemberFailTask implements Runnable {
    final RemoveGroupMemberTask task;
    final com.easemob.f.i exception;

    RemoveGroupMemberFailTask(RemoveGroupMemberTask task, com.easemob.f.i exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public void run() {
        task.loadingDialog.dismiss();
        Toast.makeText(task.activity, "删除成员失败：" + exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
    }
}
