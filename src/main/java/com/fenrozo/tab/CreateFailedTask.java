/*
 * Runs on the UI thread after group creation fails: it closes the progress dialog and shows a long
 * toast joining a fixed message prefix with the error's localized message.
 */
package com.fenrozo.tab;

import android.widget.Toast;

class CreateFailedTask implements Runnable {
    final CreateGroupTask task;
    final com.easemob.f.i error;

    CreateFailedTask(CreateGroupTask task, com.easemob.f.i error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        task.activity.progressDialog.dismiss();
        Toast.makeText(task.activity.getApplicationContext(), "\u521b\u5efa\u7fa4\u7ec4\u5931\u8d25\uff1a" + error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
    }
}
