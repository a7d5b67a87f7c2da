package com.fenrozo.tab;

import com.fenrozo.tab.util.DeviceUtil;
import com.fenrozo.tab.view.ActionSheetDialog;

class WelcomeDialogMainCallback implements ActionSheetDialog.ActionSheetListener {
    final WelcomeActivity activity;

    WelcomeDialogMainCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.networkDialog.dismiss();
        DeviceUtil.openNetworkSettings(activity);
        // Same flag as the other dialog, here set after the network settings are opened.
        activity.pendingNetworkCheck = true;
    }

    @Override
    public void onCancel() {
        activity.networkDialog.dismiss();
        activity.loadVersionInfo();// 开始检查版本
        // Cancel carries on without settings: the version check runs and a new SplashCountDownTimer is
        // built with the configured duration and tick.
        activity.splashTimer = activity.new SplashCountDownTimer(activity.splashDurationMs, activity.tickIntervalMs);
    }
}
