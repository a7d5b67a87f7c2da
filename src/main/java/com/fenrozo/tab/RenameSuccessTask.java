/*
 * Runs on the UI thread after the chat server accepts the new group name: it closes the loading
 * dialog and shows a long success toast.
 */
package com.fenrozo.tab;

import android.widget.Toast;

class RenameSuccessTask implements Runnable {

    final RenameGroupTask task;

    RenameSuccessTask(RenameGroupTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.loadingDialog.dismiss();
        Toast.makeText(task.listener.activity.getApplicationContext(),
                "修改群名称成功", 1).show();
    }
}
