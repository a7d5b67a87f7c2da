/*
 * Handles a response whose only payload of interest is the token. handleErrorCode runs first. A
 * successful response with a "data" entry then has its access_token read and passed to
 * BaseApi.saveToken, while result.data is left as the raw response. The result then goes to the
 * next callback, and logSignErr is checked only after that callback returns.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.HashMap;

import org.json.JSONObject;

class AccessTokenSaver implements ResultCallback {

    final ServerApi api;
    final Context context;
    final ResultCallback next;
    final HashMap params;

    AccessTokenSaver(ServerApi api, Context context, ResultCallback next, HashMap params) {
        this.api = api;
        this.context = context;
        this.next = next;
        this.params = params;
    }

    @Override
    public void onResult(HttpResult result){
        api.handleErrorCode(result.code, context);
        if(result.result){
            String value = result.data.toString();

            Logger.debug(result.toString() + "");
            if(JsonUtil.hasArrayData(result.data.toString(), "data")){
                try{

                    JSONObject json = new JSONObject(result.data.toString()).getJSONObject("data");

                    // isNull is true for a missing key as well as a JSON null, so either case
                    // saves an empty string.
                    String access_token = json.isNull("access_token") ? "" : (String)json.getString("access_token");
                    BaseApi.saveToken(context, access_token);
                }catch(Exception e){
                    e.printStackTrace();
                    // Any parse exception turns the result into a failure with code 0 and a fixed
                    // message, and that is what the next callback receives.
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
