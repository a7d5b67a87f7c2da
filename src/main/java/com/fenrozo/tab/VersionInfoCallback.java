/*
 * Shows version information in SimpleActivity's infoText on success, and the server message as a
 * toast on failure.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.entry.VersonInfo;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.ToastUtil;

class VersionInfoCallback implements ResultCallback {
    final SimpleActivity activity;

    VersionInfoCallback(SimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpResult originData) {

        if (!originData.result) {

            ToastUtil.show(activity, originData.message);

        } else {

            try {
                // If data is not a VersonInfo or is null, control reaches the catch and infoText
                // stays unchanged.
                VersonInfo versonInfo = (VersonInfo) originData.data;
                activity.infoText.setText(versonInfo.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }
}
