/*
 * Handles the reply to the channel ID upload that LoginCallback starts after a login. On success
 * it sets the isUploadChannelId preference to "1", so LoginCallback skips the upload on later
 * logins. The reply is logged either way.
 */
package com.fenrozo.tab.api;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.Logger;

class ChannelIdCallback  implements ResultCallback {
        final LoginCallback login;

        ChannelIdCallback(LoginCallback login) {
            this.login = login;
        }

        @Override
        public void onResult(HttpResult result) {
            if (result.result) {
                // 上传成功，修改上传标记
                MyApplication.putPreference("isUploadChannelId", "1");
            }
            Logger.debug( "推送ID(登录)：" + result.toString());
        }
    }
