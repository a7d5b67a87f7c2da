/*
 * Turns a successful reply that has a 'data' object into just its link string, saving the access
 * token from the same object first, then hands the result to next. owner.handleErrorCode runs
 * before any parsing, and owner.logSignErr runs after next for a failure that still carries
 * ServerApi.successCode.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.HashMap;

import org.json.JSONObject;

class LinkCallback implements ResultCallback {
    final ServerApi owner;
    final Context context;
    final ResultCallback next;
    final HashMap extras;

    LinkCallback(ServerApi owner, Context context,  ResultCallback next, HashMap extras) {
        this.owner = owner;
        this.context = context;
        this.next = next;
        this.extras = extras;
    }

    @Override
    public void onResult(HttpResult result) {
        owner.handleErrorCode(result.code, context);
        if (result.result) {
            Logger.info( "" + result.data.toString());
            // When hasArrayData finds no 'data' entry, result.data is passed through unparsed and
            // no token is saved.
            if (JsonUtil.hasArrayData(result.data.toString(), "data")) {
                try {
                    JSONObject object = new JSONObject(result.data.toString()).getJSONObject("data");
                    // A missing or JSON-null access_token is saved as an empty string instead of
                    // throwing, and a missing link likewise becomes an empty string.
                    String accessToken = object.isNull("access_token") ? "" : object.getString("access_token");
                    BaseApi.saveToken( context, accessToken);
                    result.data = object.isNull("link") ? "" : object.getString("link");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse error turns the result into a failure with code 0 and a fixed
                    // message, so next sees a failure even though the server reported success.
                    result.code = 0;
                    result.message = "解析参数失败";
                    result.result = false;
                }

            }
        }
        next.onResult(result);
        if (!result.result && result.code == ServerApi.successCode) {
            owner.logSignErr(context, extras);
        }
    }
}
