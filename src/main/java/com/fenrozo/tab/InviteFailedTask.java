/*
 * Runs on the UI thread after an invite fails, closing the progress dialog and showing a long
 * toast of a fixed prefix plus the error's localized message.
 */
package com.fenrozo.tab;

import android.widget.Toast;

class InviteFailedTask implements Runnable {
    final InviteUsersTask task;
    final com.easemob.f.i error;

    InviteFailedTask(InviteUsersTask task, com.easemob.f.i error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        task.activity.progressDialog.dismiss();
        Toast.makeText(task.activity, "\u6dfb\u52a0\u6210\u5458\u5931\u8d25\uff1a" + error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
    }
}
