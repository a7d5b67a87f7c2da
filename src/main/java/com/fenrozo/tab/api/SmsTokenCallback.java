/*
 * Reduces a successful reply to its SMS token. The 'data' value is read as text, parsed again as
 * an object, and its sms_token string becomes result.data before next runs. After next,
 * owner.logSignErr is called for a failure that still carries ServerApi.successCode.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.Logger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class SmsTokenCallback implements ResultCallback {
    final ServerApi owner;
    final ResultCallback next;
    final Context context;
    final HashMap extras;

    SmsTokenCallback(ServerApi owner, ResultCallback next, Context context, HashMap extras) {
        this.owner = owner;
        this.next = next;
        this.context = context;
        this.extras = extras;
    }

    @Override
    public void onResult(HttpResult result) {
        if (result.result) {
            try {
                Logger.debug("rsq.data:" + result.data);
                String data = new JSONObject(result.data.toString()).getString("data");
                JSONObject jsonObject = new JSONObject(data);
                // For a body {"data":{"sms_token":"t1"}}, next receives the string "t1".
                result.data = jsonObject.getString("sms_token");
            } catch (JSONException e) {
                e.printStackTrace();
                // The code is left unchanged here, so a reply with code successCode whose token
                // cannot be read is reported through logSignErr.
                result.result = false;
                result.message = "数据解析失败!";
            }
        }
        next.onResult(result);

        if (!result.result && result.code == ServerApi.successCode) {
            owner.logSignErr(context, extras);
        }
    }
}
