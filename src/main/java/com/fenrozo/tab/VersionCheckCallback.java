/*
 * Handles the app-version reply on the welcome screen. It saves the version code, name and
 * download URL as preferences, caches and loads a splash image when one is given, then compares
 * the server version code with the installed one. A newer server version opens the update dialog
 * with VersionUpdateDialogListener attached; otherwise, or when the request fails, the activity
 * continues through handleVersionCheck.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.entry.VersonInfo;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.BitmapUtils;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

class VersionCheckCallback implements ResultCallback {
    final WelcomeActivity activity;

    VersionCheckCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpResult originData) {

        if (!originData.result) {
            ToastUtil.show(activity, originData.message);
            // A failed request passes 0 as the version code.
            activity.handleVersionCheck(0);

        } else {

            try {
                VersonInfo versonInfo = (VersonInfo) originData.data;
                activity.versionInfo = versonInfo;

                // Preferences are written before the image and version steps, so they persist even
                // if a later step throws.
                MyApplication.putPreference("version_code", activity.versionInfo.version_num);
                MyApplication.putPreference("version_name", activity.versionInfo.version_no);
                MyApplication.putPreference("version_url", activity.versionInfo.android_down_url);


                // Only a non-null, non-empty image address is stored and loaded.
                if (versonInfo.index_img != null && versonInfo.index_img.img_750_1334 != null
                        && !versonInfo.index_img.img_750_1334.equals("")) {
                    Logger.debug("loading:" + versonInfo.index_img.img_750_1334);
                    MyApplication.putPreference("verson_loading", versonInfo.index_img.img_750_1334);

                    // Image loading has its own try, so a failure there does not stop the version
                    // comparison.
                    try {
                        BitmapUtils.loadImage(activity, activity.splashImage, versonInfo.index_img.img_750_1334, 259);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                Logger.info("" + versonInfo.toString());

                int versionCode = versonInfo.version_num;
                int oldVersionCode = MyApplication.getAppVersionCode(activity);//当前app
                Logger.verbose("versionCode:" + oldVersionCode);
                // For example, server 12 against installed 11 shows the dialog, while 11 against
                // 11 calls handleVersionCheck(11).
                if (versionCode > oldVersionCode) {

                    // A force value of 1 is passed as true.
                    activity.showUpdateDialog("发现新版本", versonInfo.desc + "", versonInfo.force == 1);
                    activity.updateDialog.setListener(new VersionUpdateDialogListener(this, versonInfo, versionCode));

                } else {
                    activity.handleVersionCheck(versionCode);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
}
