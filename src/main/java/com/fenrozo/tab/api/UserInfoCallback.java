/*
 * Parses a successful user-info reply into a UserInfo from data.user_info and saves the access
 * token. It caches the raw reply text in LocationDao under a key built from the account and
 * ServerApi.getUserInfoAction, and then passes the result to next. owner.handleErrorCode runs
 * first, and owner.logSignErr runs after next for a failure that still carries
 * ServerApi.successCode.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.UserInfo;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.HashMap;

import org.json.JSONObject;

class UserInfoCallback  implements ResultCallback{
    final ServerApi owner;
    final Context context;
    final String account;
    final ResultCallback next;
    final HashMap extras;

    UserInfoCallback(ServerApi owner, Context context, String account, ResultCallback next, HashMap extras) {
        this.owner = owner;
        this.context = context;
        this.account = account;
        this.next = next;
        this.extras = extras;
    }

    @Override
    public void onResult(HttpResult result) {
        owner.handleErrorCode(result.code, context);
        if (result.result) {
            Logger.debug( ""+result.toString());
            // Captured before result.data is replaced by the UserInfo, so the cache stores the
            // original JSON text and not the parsed object.
            String currentData = result.data.toString();
            if (JsonUtil.hasArrayData(result.data.toString(), "data")) {
                try {
                    UserInfo info = (UserInfo) JsonUtil.parseNestedObject(result.data.toString(), UserInfo.class, "data", "user_info");
                    JSONObject object = new JSONObject(result.data.toString()).getJSONObject("data");
                    String accessToken = object.isNull("access_token") ? "" : object.getString("access_token");
                    BaseApi.saveToken(context, accessToken);
                    result.data = info;
                    LocationDao dao = new LocationDao(context);
                    // 删除旧数据并插入新数据
                    dao.deleteLocation(account + ServerApi.getUserInfoAction);
                    // The account is passed both inside the key and as a separate value.
                    dao.save(account + ServerApi.getUserInfoAction, currentData, account);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure in parsing or in the database write marks the result failed with
                    // code 0, even if the token was already saved.
                    result.code = 0;
                    result.message = "解析参数失败";
                    result.result = false;
                }

                Logger.debug( ""+result.data.toString());
            }
        }
        Logger.debug( ""+result.toString());
        next.onResult(result);
        if (!result.result && result.code == ServerApi.successCode) {
            owner.logSignErr(context, extras);
        }
    }
}
