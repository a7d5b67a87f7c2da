/*
 * Reduces an unread-count response to a string for next, after handleErrorCode has checked for an
 * expired session; nothing is cached. Parsing errors, including a missing unread_num, become a
 * failed result with code 0 and a parse-error message.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Swaps data for the count in data.unread_num, as decimal text, and saves the access token.
 */
class UnreadCountCallback implements ResultCallback {

    final ServerApi api;
    final Context context;
    final ResultCallback next;
    final HashMap params;

    UnreadCountCallback(ServerApi api, Context context, ResultCallback next, HashMap params) {
        this.api = api;
        this.context = context;
        this.next = next;
        this.params = params;
    }

    @Override
    public void onResult(HttpResult result){
        api.handleErrorCode(result.code, context);
        if(result.result){

            Logger.debug(result.data.toString() + "");
            if(JsonUtil.hasArrayData(result.data.toString(), "data")){
                try{
                    JSONObject json = new JSONObject(result.data.toString()).getJSONObject("data");
                    // getInt throws when unread_num is absent or not numeric, and the token is
                    // then not saved; a value of 5 becomes "5".
                    String count = String.valueOf(json.getInt("unread_num"));

                    // A missing or null access_token stores "" and empties sessionId.
                    String access_token = json.isNull("access_token") ? "" : (String)json.getString("access_token");
                    BaseApi.saveToken(context, access_token);

                    result.data = count;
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
        // Runs after next; only a failure still carrying ServerApi.successCode is logged.
        if(!result.result && result.code == ServerApi.successCode){
            api.logSignErr(context, params);
        }
    }
}
