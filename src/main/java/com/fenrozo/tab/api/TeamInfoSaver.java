/*
 * Builds a TeamInfo from a successful team response. The overview comes from data.overview and the
 * army list is parsed directly as TeamChildInfo from data.army_list; honor, grade and
 * update_condition come from the data object. The access_token is saved, result.data becomes the
 * TeamInfo, and the raw response text is cached under cacheKey plus ServerApi.getMyArmyAction.
 * handleErrorCode runs first, and the next callback always receives the result before the
 * logSignErr check.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.TeamChildInfo;
import com.fenrozo.tab.entry.TeamClassInfo;
import com.fenrozo.tab.entry.TeamInfo;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.HashMap;

import org.json.JSONObject;

class TeamInfoSaver implements ResultCallback {

    final ServerApi api;
    final Context context;
    final String cacheKey;
    final ResultCallback next;
    final HashMap params;

    TeamInfoSaver(ServerApi api, Context context, String cacheKey, ResultCallback next, HashMap params) {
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
            Logger.info(result.toString() + "");
            // Raw text kept before result.data is replaced; it is the value written to the cache.
            String value = result.data.toString();
            if(JsonUtil.hasArrayData(result.data.toString(), "data")){
                try{
                    TeamInfo obj = new TeamInfo();
                    obj.overview = JsonUtil.parseNestedObject(result.data.toString(), TeamClassInfo.class, "data", "overview");
                    obj.arm_list = JsonUtil.parseList(result.data.toString(), TeamChildInfo.class, "data", "army_list");
                    JSONObject json = new JSONObject(result.data.toString()).getJSONObject("data");
                    obj.honor = json.isNull("honor") ? "" : (String)json.getString("honor");
                    // A missing or null grade defaults to 1.
                    obj.grade = json.isNull("grade") ? 1 : json.getInt("grade");
                    obj.update_condition = json.isNull("update_condition") ? "" : (String)json.getString("update_condition");

                    String access_token = json.isNull("access_token") ? "" : (String)json.getString("access_token");
                    // The token is saved only when every field above parsed; an earlier exception
                    // skips it.
                    BaseApi.saveToken(context, access_token);

                    result.data = obj;

                    LocationDao dao = new LocationDao(context);
                    dao.deleteLocation(cacheKey + ServerApi.getMyArmyAction);
                    dao.save(cacheKey + ServerApi.getMyArmyAction, value, cacheKey);
                }catch(Exception x){
                    x.printStackTrace();
                    // A failure from the cache write still marks the result failed, even though
                    // result.data already holds the TeamInfo.
                    result.code = 0;
                    result.message = "解析参数失败";
                    result.result = false;
                }
            }
        }
        next.onResult(result);
        if(!result.result && result.code == ServerApi.successCode){
            api.logSignErr(context, params);
        }
    }
}
