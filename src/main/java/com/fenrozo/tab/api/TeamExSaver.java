/*
 * Builds a TeamInfoEx from a successful team response. The overview comes from data.overview, and
 * the army list is built by api.parseTeamChildren from data.army_list. Honor, grade,
 * update_condition and access_token are read from the data object. An optional teacher is appended
 * to api.easeUsers and api.userInfoList, and these lists are then handed whole to EaseChatManager
 * and LocationDao.saveUserInfoList. The raw response is cached under cacheKey plus
 * ServerApi.getMyArmyAction, and the result always reaches the next callback before the logSignErr
 * check.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.easemob.easeui.EaseChatManager;
import com.easemob.easeui.domain.EaseUser;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.TeamClassInfo;
import com.fenrozo.tab.entry.TeamInfoEx;
import com.fenrozo.tab.entry.TeamTeacherInfo;
import com.fenrozo.tab.entry.UserInfoForEase;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class TeamExSaver implements ResultCallback {

    final ServerApi api;
    final Context context;
    final String cacheKey;
    final ResultCallback next;
    final HashMap params;

    TeamExSaver(ServerApi api, Context context, String cacheKey, ResultCallback next, HashMap params) {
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
            // Raw text captured before result.data becomes the TeamInfoEx; this is the value that
            // gets cached.
            String value = result.data.toString();
            if(JsonUtil.hasArrayData(result.data.toString(), "data")){
                try{
                    TeamInfoEx obj = new TeamInfoEx();
                    obj.overview = JsonUtil.parseNestedObject(result.data.toString(), TeamClassInfo.class, "data", "overview");

                    JSONObject json = new JSONObject(result.data.toString()).getJSONObject("data");
                    // getJSONArray throws when army_list is absent or not an array, which fails
                    // the whole result.
                    JSONArray teams = json.getJSONArray("army_list");
                    obj.arm_list = api.parseTeamChildren(teams, 0);

                    // The teacher is optional, and its own try means a bad teacher entry is only
                    // logged while the team result can still succeed.
                    if(!json.isNull("teacher")){
                        try{
                            obj.teacher = JsonUtil.parseNestedObject(result.data.toString(), TeamTeacherInfo.class, "data", "teacher");

                            EaseUser user = new EaseUser(obj.teacher.hx_id);
                            user.setNick(obj.teacher.name);
                            user.setAvatar(obj.teacher.photo_url);
                            // These lists are fields of the ServerApi passed in, so they are
                            // shared with any other code holding that instance.
                            api.easeUsers.add(user);

                            UserInfoForEase info = new UserInfoForEase(obj.teacher.hx_id,
                                    obj.teacher.name, obj.teacher.photo_url, obj.teacher.duty,
                                    obj.teacher.num, obj.teacher.mobile_no);
                            api.userInfoList.add(info);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }

                    if(api.easeUsers != null){
                        try{
                            // getContactList is called before saveContactList, and a failure in
                            // either is only logged without failing the team result.
                            EaseChatManager.getInstance().getContactList();
                            EaseChatManager.getInstance().saveContactList(api.easeUsers);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }

                    LocationDao dao = new LocationDao(context);
                    if(api.userInfoList != null){
                        try{
                            // The whole api.userInfoList is saved, not just the teacher, and a
                            // failure here is also only logged.
                            dao.saveUserInfoList(api.userInfoList);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }

                    obj.honor = json.isNull("honor") ? "" : (String) json.getString("honor");
                    // A missing or null grade defaults to 1.
                    obj.grade = json.isNull("grade") ? 1 : json.getInt("grade");
                    obj.update_condition = json.isNull("update_condition") ? "" : (String) json.getString("update_condition");

                    String access_token = json.isNull("access_token") ? "" : (String) json.getString("access_token");
                    // The token is saved only after overview, army list and contact steps; an
                    // exception from army_list parsing leaves it unsaved.
                    BaseApi.saveToken(context, access_token);
                    result.data = obj;
                    // The dao created for the user list is reused here to replace the cache entry
                    // under the combined key.
                    dao.deleteLocation(cacheKey + ServerApi.getMyArmyAction);
                    dao.save(cacheKey + ServerApi.getMyArmyAction, value, cacheKey);
                }catch(Exception x){
                    x.printStackTrace();
                    // Any failure not caught by the inner blocks turns the result into a failure
                    // with code 0 and a fixed message.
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
