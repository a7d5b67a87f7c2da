/*
 * Reacts to the update dialog's buttons for one version reply: confirm opens the download URL, and
 * cancel either continues startup or, for a forced update, closes the activity.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.entry.VersonInfo;
import com.fenrozo.tab.util.StringUtils;
import com.fenrozo.tab.view.ActionSheetDialog;

class VersionUpdateDialogListener implements ActionSheetDialog.ActionSheetListener {
    final VersionCheckCallback parent;
    final VersonInfo info;
    final int versionCode;

    VersionUpdateDialogListener(VersionCheckCallback parent, VersonInfo versonInfo, int versionCode) {
        this.parent = parent;
        this.info = versonInfo;
        this.versionCode = versionCode;
    }

    @Override
    public void onConfirm() {

        String android_url = info.android_down_url;
        // With no download URL, the dialog closes and handleVersionCheck runs with the offered
        // version code.
        if (StringUtils.isEmpty(android_url)) {
            parent.activity.updateDialog.dismiss();
            parent.activity.handleVersionCheck(versionCode);
        } else {
            // Only a URL ending in apk closes the dialog before it is opened; for any other URL
            // the dialog stays up.
            if (android_url.endsWith("apk")) {
                parent.activity.updateDialog.dismiss();
            }
            MyApplication.openUrl(parent.activity, android_url);
        }
    }

    @Override
    public void onCancel() {
        // 判断是否强制更新
        if (info.force != 1) {
            parent.activity.updateDialog.dismiss();
            parent.activity.handleVersionCheck(versionCode);
        } else {
            parent.activity.updateDialog.dismiss();
            parent.activity.finish();
        }
    }
}
