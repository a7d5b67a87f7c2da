/*
 * Processes a successful user response in a fixed order. It parses data.user_info, saves the
 * access_token, sets the current user, updates the chat profile, replaces result.data and then
 * writes the cache. handleErrorCode runs first. Parsing runs only when the result succeeded and
 * the response has a "data" entry, and the next callback always receives the result before the
 * logSignErr check.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.easemob.easeui.EaseChatManager;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.UserInfo;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Like UserInfoParser, but also sets MyApplication.currentUser, passes the name and photo to EaseChatManager,
 * and caches the raw response under getUserInfoAction.
 */
class UserInfoSaver implements ResultCallback {

    final ServerApi api;
    final Context context;
    final String cacheKey;
    final ResultCallback next;
    final HashMap params;

    UserInfoSaver(ServerApi api, Context context, String cacheKey, ResultCallback next, HashMap params) {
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
            // Raw text captured before result.data is replaced; this is what the cache stores.
            String value = result.data.toString();
            if(JsonUtil.hasArrayData(result.data.toString(), "data")){
                try{
                    UserInfo info = JsonUtil.parseNestedObject(result.data.toString(), UserInfo.class, "data", "user_info");
                    JSONObject json = new JSONObject(result.data.toString()).getJSONObject("data");
                    String access_token = json.isNull("access_token") ? "" : (String)json.getString("access_token");
                    BaseApi.saveToken(context, access_token);

                    // currentUser is set before the profile and cache steps, so it keeps the new
                    // user even if a later step fails the result.
                    MyApplication.currentUser = info;
                    // Profile update errors are only logged and do not fail the result.
                    try{
                        EaseChatManager.getInstance().getUserProfileManager().updateNick(info.real_name);
                        EaseChatManager.getInstance().getUserProfileManager().updateAvatar(info.photo_url);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    result.data = info;

                    LocationDao dao = new LocationDao(context);
                    dao.deleteLocation(cacheKey + ServerApi.getUserInfoAction);
                    dao.save(cacheKey + ServerApi.getUserInfoAction, value, cacheKey);
                }catch(Exception e){
                    e.printStackTrace();
                    // A failure from parsing, token saving or the cache write marks the result
                    // failed with code 0 and a fixed message.
                    result.result = false;
                    result.code = 0;
                    result.message = "解析参数失败";
                }
                Logger.info(result.data.toString() + "");
            }
        }

        Logger.info(result.toString() + "");
        next.onResult(result);
        if(!result.result && result.code == ServerApi.successCode){
            api.logSignErr(context, params);
        }
    }
}
