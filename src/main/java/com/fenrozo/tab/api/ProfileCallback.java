/*
 * Handles a successful reply tied to a mobile number. It saves the returned access token, replaces
 * result.data with the server's msg text, and records the mobile as the saved login name and on
 * MyApplication.currentUser, all before next receives the result. owner.handleErrorCode runs
 * first, and owner.logSignErr runs after next for a failure that still carries
 * ServerApi.successCode.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.HashMap;

import org.json.JSONObject;

class ProfileCallback implements ResultCallback {
    final ServerApi owner;
    final Context context;
    final String mobile;
    final ResultCallback next;
    final HashMap extras;

    ProfileCallback(ServerApi owner, Context context, String mobile, ResultCallback next, HashMap extras) {
        this.owner = owner;
        this.context = context;
        this.mobile = mobile;
        this.next = next;
        this.extras = extras;
    }

    @Override
    public void onResult(HttpResult result) {
        owner.handleErrorCode(result.code, context);
        if (result.result) {
            if (JsonUtil.hasArrayData(result.data.toString(), "data")) {
                try {
                    JSONObject object = new JSONObject(result.data.toString()).getJSONObject("data");
                    String accessToken = object.isNull("access_token") ? "" : object.getString("access_token");
                    BaseApi.saveToken(context, accessToken);
                    // next therefore receives a String here; it is empty when msg is absent or
                    // null.
                    result.data = object.isNull("msg") ? "" : object.getString("msg");
                    MyApplication.putPreference("username_login", mobile);
                    // If currentUser is null this throws, and the catch below marks the result
                    // failed even though the token and login name were already saved.
                    MyApplication.currentUser.mobile_no = mobile;
                } catch (Exception e) {
                    e.printStackTrace();
                    result.code = 0;
                    result.message = "解析参数失败";
                    result.result = false;
                }

                Logger.debug( ""+result.data.toString());
            }
        }
        Logger.debug( ""+result.toString());
        next.onResult(result);
        if (!result.result && result.code == ServerApi.successCode) {
            owner.logSignErr(context, extras);
        }
    }
}
