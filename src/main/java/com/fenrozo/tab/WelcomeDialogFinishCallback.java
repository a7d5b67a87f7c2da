/*
 * Handles the welcome screen's network dialog. Confirm closes it, opens system settings and sets
 * pendingNetworkCheck; cancel closes it and finishes WelcomeActivity.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.util.DeviceUtil;
import com.fenrozo.tab.view.ActionSheetDialog;

class WelcomeDialogFinishCallback implements ActionSheetDialog.ActionSheetListener {
    final WelcomeActivity activity;

    WelcomeDialogFinishCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.networkDialog.dismiss();
        DeviceUtil.openSystemSettings(activity);
        // The flag is set only on confirm, after settings have been opened.
        activity.pendingNetworkCheck = true;
    }

    @Override
    public void onCancel() {
        activity.networkDialog.dismiss();
        activity.finish();
    }
}
