/*
 * Flips whether a user is on the chat blacklist through EMContactManager, then updates the
 * activity's inBlackList flag and icon on the UI thread. A failure shows a toast, and the loading
 * dialog is closed either way.
 */
package com.fenrozo.tab;

import com.easemob.chat.EMContactManager;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.ToastUtil;

class ToggleBlacklistTask implements Runnable {
    final UserInfoActivity activity;
    final String username;
    final LoadingDialog loadingDialog;

    ToggleBlacklistTask(UserInfoActivity activity, String username, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.username = username;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void run() {
        try {
            boolean addToBlacklist = false;
            // The current flag picks the call: a listed user is removed, and anyone else is added
            // with false as the second argument.
            if (activity.inBlackList)
                EMContactManager.getInstance().deleteUserFromBlackList(username);
            else {
                EMContactManager.getInstance().addUserToBlackList(username, addToBlacklist);
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The flag is inverted only after the call returns, so it keeps matching the
                    // last successful state.
                    activity.inBlackList = (activity.inBlackList ? false : true);
                    activity.updateBlackListIcon();
                }
            });
        } catch (final com.easemob.f.i e) {
            e.printStackTrace();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show(activity.getApplicationContext(), "操作失败！");
                }
            });

        } finally {
            // finally dismisses the dialog whether the call succeeded or threw.
            loadingDialog.dismiss();
        }
    }
}
