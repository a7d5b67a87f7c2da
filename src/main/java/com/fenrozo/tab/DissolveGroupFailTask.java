/*
 * Runs on the UI thread when DissolveGroupTask throws: it closes the loading dialog and shows a
 * long toast with the exception's message after the dissolve-group label.
 */
package com.fenrozo.tab;

import android.widget.Toast;

class DissolveGroupFailTask implements Runnable {

    final DissolveGroupTask task;
    final Exception exception;

    DissolveGroupFailTask(DissolveGroupTask task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public void run() {
        task.loadingDialog.dismiss();
        Toast.makeText(task.listener.activity.getApplicationContext(),
                "解散群组：" + exception.getMessage(), 1).show();
    }
}
