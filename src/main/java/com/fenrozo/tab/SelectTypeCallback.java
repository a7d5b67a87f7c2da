/*
 * Handles the type selection response on ActiveActivity: on success it stores the type as
 * MyApplication.sessionKey and submits the binding with the returned data read as a String plus
 * the share code field's text; failures toast the server message.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.ToastUtil;

class SelectTypeCallback implements ResultCallback {
    final ActiveActivity activity;
    final String type;

    SelectTypeCallback(ActiveActivity activity,String type) {
        this.activity = activity;
        this.type=type;
    }

    @Override
    public void onResult(HttpResult result) {
        if (result.result) {
            MyApplication.sessionKey=type;
            try {
                String cacheKey= (String) result.data;
                activity.submitBinding(type,cacheKey,activity.shareCodeEdit.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            ToastUtil.show(activity, result.message );
    }
}
