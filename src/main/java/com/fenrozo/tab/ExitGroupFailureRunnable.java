/*
 * UI-thread step run after leaving a group fails: it hides the group manager's loading dialog and
 * shows a long toast with the caught com.easemob.f.i's localized message.
 */
package com.fenrozo.tab;

import android.widget.Toast;

class ExitGroupFailureRunnable implements Runnable {
    final GroupManagerQuitTask task;
    final com.easemob.f.i exception;

    ExitGroupFailureRunnable(GroupManagerQuitTask task, com.easemob.f.i exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public void run() {
        task.dialogListener.activity.loadingDialog.dismiss();
        Toast.makeText(task.dialogListener.activity, "退出群组失败：" + exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
    }
}
