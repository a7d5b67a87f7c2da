/*
 * Runs on the UI thread after BlockGroupTask throws: it closes that task's loading dialog and
 * shows a long failure toast.
 */
package com.fenrozo.tab;

import android.widget.Toast;

class BlockGroupFailTask implements Runnable {

    final BlockGroupTask task;

    BlockGroupFailTask(BlockGroupTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.loadingDialog.dismiss();
        Toast.makeText(task.activity.getApplicationContext(), "取消屏蔽群组消息失败", 1)
                .show();
    }
}
