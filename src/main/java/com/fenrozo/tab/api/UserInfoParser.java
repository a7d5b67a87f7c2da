/*
 * Parses a successful response into a UserInfo from data.user_info and saves the access_token
 * found in the data object, without caching anything. The UserInfo replaces result.data only when
 * parsing and token saving both succeed. Otherwise the result becomes a failure with code 0 and a
 * fixed message. handleErrorCode runs first, and logSignErr is considered only after the next
 * callback returns.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.entry.UserInfo;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.HashMap;

import org.json.JSONObject;

class UserInfoParser implements ResultCallback {

    final ServerApi api;
    final Context context;
    final ResultCallback next;
    final HashMap params;

    UserInfoParser(ServerApi api, Context context, ResultCallback next, HashMap params) {
        this.api = api;
        this.context = context;
        this.next = next;
        this.params = params;
    }

    @Override
    public void onResult(HttpResult result){
        api.handleErrorCode(result.code, context);
        if(result.result){
            Logger.info(result.toString() + "");
            String value = result.data.toString();
            if(JsonUtil.hasArrayData(result.data.toString(), "data")){
                try{
                    UserInfo info = JsonUtil.parseNestedObject(result.data.toString(), UserInfo.class, "data", "user_info");
                    JSONObject json = new JSONObject(result.data.toString()).getJSONObject("data");
                    // isNull covers both a missing key and a JSON null, and either gives an empty
                    // string to saveToken.
                    String access_token = json.isNull("access_token") ? "" : (String)json.getString("access_token");
                    BaseApi.saveToken(context, access_token);

                    result.data = info;
                }catch(Exception e){
                    e.printStackTrace();
                    result.result = false;
                    result.code = 0;
                    result.message = "解析参数失败";
                }
                Logger.info(result.data.toString() + "");
            }
        }

        Logger.info(result.toString() + "");
        next.onResult(result);
        // This check reads result and code as they stand after the next callback has had the
        // result, including any failure values set above.
        if(!result.result && result.code == ServerApi.successCode){
            api.logSignErr(context, params);
        }
    }
}
