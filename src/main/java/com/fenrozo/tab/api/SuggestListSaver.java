/*
 * Parses a successful response into an ArrayList of SuggestInfo, read as a list from
 * data.suggest_info, and saves the access_token from the data object. It then sets the list as
 * result.data and caches the raw text through LocationDao under cacheKey plus
 * ServerApi.getMySuggestListAction. handleErrorCode runs first, and the next callback always
 * receives the result before logSignErr is checked.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.SuggestInfo;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

class SuggestListSaver implements ResultCallback {

    final ServerApi api;
    final Context context;
    final String cacheKey;
    final ResultCallback next;
    final HashMap params;

    SuggestListSaver(ServerApi api, Context context, String cacheKey, ResultCallback next, HashMap params) {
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
            // Captured before result.data becomes the list, so the cache stores the original JSON
            // text.
            String value = result.data.toString();

            Logger.debug(result.data.toString() + "");
            if(JsonUtil.hasArrayData(result.data.toString(), "data")){
                try{
                    ArrayList<SuggestInfo> list = JsonUtil.parseList(result.data.toString(), SuggestInfo.class, "data", "suggest_info");
                    JSONObject json = new JSONObject(result.data.toString()).getJSONObject("data");

                    String access_token = json.isNull("access_token") ? "" : (String)json.getString("access_token");
                    BaseApi.saveToken(context, access_token);

                    result.data = list;

                    LocationDao dao = new LocationDao(context);
                    dao.deleteLocation(cacheKey + ServerApi.getMySuggestListAction);
                    // The entry under the combined key is deleted right before the new save, which
                    // also takes cacheKey as its third argument.
                    dao.save(cacheKey + ServerApi.getMySuggestListAction, value, cacheKey);
                }catch(Exception e){
                    e.printStackTrace();
                    // A failure anywhere in the block, the cache write included, marks the result
                    // failed with code 0 even if the list was already placed in result.data.
                    result.result = false;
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
