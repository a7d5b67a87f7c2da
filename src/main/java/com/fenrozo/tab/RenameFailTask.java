/*
 * Runs on the UI thread when RenameGroupTask catches an error from the server call: it closes the
 * loading dialog and shows a long failure toast.
 */
package com.fenrozo.tab;

import android.widget.Toast;

class RenameFailTask implements Runnable {

    final RenameGroupTask task;

    RenameFailTask(RenameGroupTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.loadingDialog.dismiss();
        Toast.makeText(task.listener.activity.getApplicationContext(),
                "修改群名称失败", 1).show();
    }
}
