/*
 * Sits between the HTTP layer and the caller's ResultCallback. Session expiry is checked first. A
 * successful body whose data passes JsonUtil.hasArrayData is then parsed, and only after that is
 * next called. Any exception while parsing, saving the token or caching turns the result into a
 * failure with code 0 and a parse-error message rather than escaping.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.AdvertInfo;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Turns an advert-list response (data.list) into an ArrayList of AdvertInfo, saves the access token
 * and caches the raw response under the cache key and the list's action (getAdListAction here).
 */
class AdListCallback implements ResultCallback {

    final ServerApi api;
    final Context context;
    final String cacheKey;
    final ResultCallback next;
    final HashMap params;
    final String action;

    AdListCallback(ServerApi api, Context context, String cacheKey, ResultCallback next, HashMap params) {
        // The cache key then ends with getAdListAction; AdvertListCallback and CollectListCallback
        // pass their own action.
        this(api, context, cacheKey, next, params, ServerApi.getAdListAction);
    }

    AdListCallback(ServerApi api, Context context, String cacheKey, ResultCallback next, HashMap params, String action) {
        this.api = api;
        this.context = context;
        this.cacheKey = cacheKey;
        this.next = next;
        this.params = params;
        this.action = action;
    }

    @Override
    public void onResult(HttpResult result){
        api.handleErrorCode(result.code, context);
        if(result.result){
            // Captured before result.data is replaced, so the cache stores the raw response text.
            String value = result.data.toString();

            Logger.debug(result.data.toString() + "");
            if(JsonUtil.hasArrayData(result.data.toString(), "data")){
                try{
                    ArrayList<AdvertInfo> list = JsonUtil.parseList(result.data.toString(), AdvertInfo.class, "data", "list");
                    JSONObject json = new JSONObject(result.data.toString()).getJSONObject("data");

                    // A missing or null access_token saves "", which also empties sessionId, so
                    // later handleErrorCode calls no longer log out.
                    String access_token = json.isNull("access_token") ? "" : (String)json.getString("access_token");
                    BaseApi.saveToken(context, access_token);

                    result.data = list;

                    LocationDao dao = new LocationDao(context);
                    // Deleting first keeps one row per key; for example, cacheKey "home" gives
                    // "home" followed by the action text.
                    dao.deleteLocation(cacheKey + action);
                    dao.save(cacheKey + action, value, cacheKey);
                }catch(Exception e){
                    e.printStackTrace();
                    result.result = false;
                    result.code = 0;
                    result.message = "解析参数失败";
                }
                Logger.info(result.data.toString() + "");
            }
        }
        next.onResult(result);
        // Checked after next has the result: only a failure whose code still equals
        // ServerApi.successCode is logged.
        if(!result.result && result.code == ServerApi.successCode){
            api.logSignErr(context, params);
        }
    }
}
