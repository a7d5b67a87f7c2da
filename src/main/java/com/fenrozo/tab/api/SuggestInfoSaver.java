/*
 * Reads a SuggestInfo from data.suggest_info in a successful response and saves the access_token
 * of the data object. It then replaces result.data with the SuggestInfo and caches the raw
 * response text under cacheKey plus ServerApi.getMySuggestAction. handleErrorCode runs before
 * parsing, and the result, parsed or turned into a failure, always reaches the next callback
 * before the logSignErr check.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.SuggestInfo;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.HashMap;

import org.json.JSONObject;

class SuggestInfoSaver implements ResultCallback {

    final ServerApi api;
    final Context context;
    final String cacheKey;
    final ResultCallback next;
    final HashMap params;

    SuggestInfoSaver(ServerApi api, Context context, String cacheKey, ResultCallback next, HashMap params) {
        this.api = api;
        this.context = context;
        this.cacheKey = cacheKey;
        this.next = next;
        this.params = params;
    }

    @Override
    public void onResult(HttpResult result){
        api.handleErrorCode(result.code, context);
        if(result.result){
            // Kept before result.data changes, so the cached value is the response text and not
            // the parsed object.
            String value = result.data.toString();

            Logger.debug(result.data.toString() + "");
            if(JsonUtil.hasArrayData(result.data.toString(), "data")){
                try{
                    SuggestInfo sg = JsonUtil.parseNestedObject(result.data.toString(), SuggestInfo.class, "data", "suggest_info");
                    JSONObject json = new JSONObject(result.data.toString()).getJSONObject("data");

                    String access_token = json.isNull("access_token") ? "" : (String)json.getString("access_token");
                    BaseApi.saveToken(context, access_token);

                    result.data = sg;

                    LocationDao dao = new LocationDao(context);
                    // Delete then save under the same combined key, with cacheKey also passed as
                    // the third argument to save.
                    dao.deleteLocation(cacheKey + ServerApi.getMySuggestAction);
                    dao.save(cacheKey + ServerApi.getMySuggestAction, value, cacheKey);
                }catch(Exception e){
                    e.printStackTrace();
                    result.result = false;
                    // Any exception here, whether from parsing, token saving or the cache, fails
                    // the result with code 0 and a fixed message.
                    result.code = 0;
                    result.message = "解析参数失败";
                }
                Logger.info(result.data.toString() + "");
            }
        }
        next.onResult(result);
        if(!result.result && result.code == ServerApi.successCode){
            api.logSignErr(context, params);
        }
    }
}
