/*
 * Parses the hx_info object nested in data into an HxAccountInfo, saves the access token, caches
 * the raw response through LocationDao, and forwards the result with data set to the parsed
 * entity. handleErrorCode runs first, on the server code. A failure during parsing or caching
 * marks the result failed with code 0. After next, logSignErr runs only for failures that keep
 * owner.successCode.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.HxAccountInfo;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.HashMap;

import org.json.JSONObject;

class HxAccountCallback implements ResultCallback {
    private final Context context;
    private final ServerApi owner;
    private final String cacheKey;
    private final ResultCallback next;
    private final HashMap params;

    HxAccountCallback(ServerApi owner, Context context, String s, ResultCallback callback, HashMap params) {
        this.owner = owner;
        this.context = context;
        this.cacheKey = s;
        this.next = callback;
        this.params = params;
    }

    @Override
    public void onResult(HttpResult result) {
        owner.handleErrorCode(result.code, context);
        if (result.result) {
            // The text is kept before data is replaced by the assignment below, because the cache
            // stores the raw response, not the parsed object.
            String json = result.data.toString();
            Logger.info("" + result.toString());
            if (JsonUtil.hasArrayData(result.data.toString(), "data")) {
                try {
                    HxAccountInfo info = (HxAccountInfo) JsonUtil.parseNestedObject(result.data.toString(), HxAccountInfo.class, "data", "hx_info");
                    JSONObject jsonObject = new JSONObject(result.data.toString()).getJSONObject("data");
                    String token = jsonObject.isNull("access_token") ? "" : jsonObject.getString("access_token");
                    BaseApi.saveToken(context, token);
                    result.data = info;
                    LocationDao dao = new LocationDao(context);
                    // The delete and the save build the same key, cacheKey followed by
                    // owner.getHxAccountAction, and cacheKey is also passed as the third save
                    // argument. For example, a cacheKey of u1 gives u1 followed by that action
                    // value.
                    dao.deleteLocation(cacheKey + owner.getHxAccountAction);
                    dao.save(cacheKey + owner.getHxAccountAction, json, cacheKey);
                } catch (Exception e) {
                    e.printStackTrace();
                    result.code = 0;
                    result.message = "解析参数失败";
                    result.result = false;
                }
                Logger.debug(result.data.toString() + "");
            }
        }

        next.onResult(result);
        if (!result.result && result.code == owner.successCode) {
            owner.logSignErr(context, params);
        }
    }
}
