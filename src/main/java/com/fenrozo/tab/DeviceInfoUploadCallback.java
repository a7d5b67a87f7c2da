/*
 * Logs the server reply to the device-info upload for WelcomeActivity; the result flag is not
 * checked, so success and failure are handled alike.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.Logger;

class DeviceInfoUploadCallback implements ResultCallback {
    final WelcomeActivity activity;

    DeviceInfoUploadCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpResult originData) {
        Logger.info("上传设备信息：" + originData.toString());
    }
}
