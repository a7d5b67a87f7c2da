/*
 * Passes the result to next first. It then reports a failure that still carries
 * ServerApi.successCode through owner.logSignErr and runs owner.handleErrorCode. Only after that
 * does it save the access token from a successful reply's 'data' object. result.data is never
 * replaced, so next gets the raw reply.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.HashMap;

import org.json.JSONObject;

class TokenAfterCallback implements ResultCallback {
    final ServerApi owner;
    final ResultCallback next;
    final Context context;
    final HashMap extras;

    TokenAfterCallback(ServerApi owner, ResultCallback next, Context context, HashMap extras) {
        this.owner = owner;
        this.next = next;
        this.context = context;
        this.extras = extras;
    }

    @Override
    public void onResult(HttpResult result) {
        next.onResult(result);
        if (!result.result && result.code == ServerApi.successCode) {
            owner.logSignErr(context, extras);
        }
        owner.handleErrorCode(result.code, context);
        if (result.result) {
            Logger.info( "" + result.data.toString());
            if (JsonUtil.hasArrayData(result.data.toString(), "data")) {
                try {
                    JSONObject object = new JSONObject(result.data.toString()).getJSONObject("data");
                    String accessToken = object.isNull("access_token") ? "" : object.getString("access_token");
                    // The token is saved after next has returned, so code running inside next
                    // still sees the previous token.
                    BaseApi.saveToken(context, accessToken);
                } catch (Exception e) {
                    e.printStackTrace();
                    // These changes come after next and logSignErr have run, so neither of them
                    // sees this parse failure.
                    result.code = 0;
                    result.message = "解析参数失败";
                    result.result = false;
                }

            }
        }
    }
}
