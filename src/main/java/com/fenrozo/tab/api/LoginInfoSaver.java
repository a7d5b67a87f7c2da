/*
 * Turns a successful login response into a LoginInfo. The object is read from data.page_info, its
 * access_token is filled from the data object and saved, and result.data is replaced by the
 * object. The raw response text is then cached through LocationDao under cacheKey plus
 * ServerApi.getUserPageAction. handleErrorCode runs first, and the next callback always gets the
 * result before logSignErr is considered.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.LoginInfo;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.HashMap;

import org.json.JSONObject;

class LoginInfoSaver implements ResultCallback {

    final ServerApi api;
    final Context context;
    final String cacheKey;
    final ResultCallback next;
    final HashMap params;

    LoginInfoSaver(ServerApi api, Context context, String cacheKey, ResultCallback next, HashMap params) {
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
            // Captured before result.data is replaced, so the cache stores the raw response text
            // rather than the LoginInfo.
            String value = result.data.toString();
            if(JsonUtil.hasArrayData(result.data.toString(), "data")){
                try{
                    LoginInfo obj = JsonUtil.parseNestedObject(result.data.toString(), LoginInfo.class, "data", "page_info");
                    JSONObject json = new JSONObject(result.data.toString()).getJSONObject("data");
                    obj.access_token = json.isNull("access_token") ? "" : (String)json.getString("access_token");
                    BaseApi.saveToken(context, obj.access_token);

                    result.data = obj;

                    LocationDao dao = new LocationDao(context);
                    // The entry under the same combined key is deleted right before the new save,
                    // and cacheKey is also passed as the third argument of save.
                    dao.deleteLocation(cacheKey + ServerApi.getUserPageAction);
                    dao.save(cacheKey + ServerApi.getUserPageAction, value, cacheKey);
                }catch(Exception x){
                    x.printStackTrace();
                    // Any exception in the block marks the result failed, including one from the
                    // cache write, though by then the token may already be saved and result.data
                    // may already hold the LoginInfo.
                    result.code = 0;
                    result.message = "解析参数失败";
                    result.result = false;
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
