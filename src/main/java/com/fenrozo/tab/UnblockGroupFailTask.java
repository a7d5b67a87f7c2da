/*
 * Runs on the UI thread when UnblockGroupTask throws: it closes the loading dialog and shows a
 * long failure toast.
 */
package com.fenrozo.tab;

import android.widget.Toast;

class UnblockGroupFailTask implements Runnable {

    final UnblockGroupTask task;

    UnblockGroupFailTask(UnblockGroupTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.loadingDialog.dismiss();
        Toast.makeText(task.activity.getApplicationContext(), "屏蔽群组消息失败", 1).show();
    }
}
