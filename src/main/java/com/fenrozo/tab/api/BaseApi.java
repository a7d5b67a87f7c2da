package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpRequest;

import com.fenrozo.tab.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Shared by the API classes: the running request, the stored access token (sent as device_id and
 * kept in MyApplication.sessionId), the request parameters and the session-expiry handling.
 */
public class BaseApi {
    /**
     * Server code for an access token that is no longer valid: the session ends.
     */
    public static int tokenInvalidCode = 1010101;

    private static final String TOKEN_KEY = "access_token";

    protected HttpRequest task;

    /**
     * Called right after a request starts; the request itself runs on (HttpRequest.cancel is a
     * no-op).
     */
    public void cancel() {
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * The stored access token, "" before the first login.
     */
    public String getToken(Context context) {
        return context.getSharedPreferences(MyApplication.PREFS_NAME, Context.MODE_PRIVATE).getString(TOKEN_KEY, "");
    }

    /**
     * Stores the access token from a response and makes it the session's token.
     */
    public static void saveToken(Context context, String token) {
        MyApplication.sessionId = token;
        context.getSharedPreferences(MyApplication.PREFS_NAME, Context.MODE_PRIVATE).edit().putString(TOKEN_KEY, token).commit();
    }

    /**
     * The parameters to send: the request's own plus "sign", the md5 of their values in key order
     * followed by the salt (the rule ServerApi.logSignErr records).
     */
    public HashMap<String, Object> buildParams(HashMap<String, Object> params) {
        HashMap<String, Object> signed = new HashMap<String, Object>(params);
        List<String> keys = new ArrayList<String>(params.keySet());
        Collections.sort(keys);
        StringBuffer values = new StringBuffer();
        for (String key : keys) {
            values.append(params.get(key));
        }
        signed.put("sign", StringUtils.md5(values.toString() + "<SIGN_SALT>"));
        return signed;
    }

    /**
     * Runs for every response: an invalid token while logged in ends the session.
     */
    public void handleErrorCode(int code, Context context) {
        if (code == tokenInvalidCode && !"".equals(MyApplication.sessionId)) {
            MyApplication.logout2(context, false);
        }
    }
}
