/*
 * Runs on the UI thread after BlockGroupTask succeeds: it hides the block icon, shows the unblock
 * icon and closes the loading dialog.
 */
package com.fenrozo.tab;

import android.view.View;

class BlockGroupSuccessTask implements Runnable {

    final BlockGroupTask task;

    BlockGroupSuccessTask(BlockGroupTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.blockIcon.setVisibility(View.INVISIBLE);
        task.activity.unblockIcon.setVisibility(View.VISIBLE);
        task.loadingDialog.dismiss();
    }
}
