/*
 * Runs on the UI thread after UnblockGroupTask succeeds: it shows the block icon, hides the
 * unblock icon and closes the loading dialog, the reverse of BlockGroupSuccessTask.
 */
package com.fenrozo.tab;

import android.view.View;

class UnblockGroupSuccessTask implements Runnable {

    final UnblockGroupTask task;

    UnblockGroupSuccessTask(UnblockGroupTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.blockIcon.setVisibility(View.VISIBLE);
        task.activity.unblockIcon.setVisibility(View.INVISIBLE);
        task.loadingDialog.dismiss();
    }
}
