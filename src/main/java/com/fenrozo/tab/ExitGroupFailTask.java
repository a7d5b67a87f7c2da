/*
 * Runs on the UI thread when NewGroupManagerExitTask catches an error from the exit call: it
 * closes the loading dialog and shows a long toast ending with the error's localized message.
 */
package com.fenrozo.tab;

import android.widget.Toast;

class ExitGroupFailTask implements Runnable {

    final NewGroupManagerExitTask task;
    final com.easemob.f.i exception;

    ExitGroupFailTask(NewGroupManagerExitTask task, com.easemob.f.i exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public void run() {
        task.loadingDialog.dismiss();
        Toast.makeText(task.listener.activity, "退出群组失败：" + exception.getLocalizedMessage(), 1).show();
    }
}
