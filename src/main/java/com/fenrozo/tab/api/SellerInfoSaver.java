/*
 * Reads a SellerInfo from data.merchant_info in a successful response and saves the access_token
 * from the data object. It then replaces result.data with the SellerInfo and caches the raw
 * response text under cacheKey plus ServerApi.getAdInfoAction. handleErrorCode runs before any
 * parsing, and the next callback always gets the result, parsed or not, before the logSignErr
 * check.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.SellerInfo;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.HashMap;

import org.json.JSONObject;

class SellerInfoSaver implements ResultCallback {

    final ServerApi api;
    final Context context;
    final String cacheKey;
    final ResultCallback next;
    final HashMap params;

    SellerInfoSaver(ServerApi api, Context context, String cacheKey, ResultCallback next, HashMap params) {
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
            // Raw text kept before result.data is replaced, so the cache holds the server's JSON
            // text, not the parsed object.
            String value = result.data.toString();

            Logger.debug(result.data.toString() + "");
            if(JsonUtil.hasArrayData(result.data.toString(), "data")){
                try{
                    SellerInfo put = JsonUtil.parseNestedObject(result.data.toString(), SellerInfo.class, "data", "merchant_info");
                    JSONObject json = new JSONObject(result.data.toString()).getJSONObject("data");

                    // A missing or null access_token key passes an empty string to saveToken.
                    String access_token = json.isNull("access_token") ? "" : (String)json.getString("access_token");
                    BaseApi.saveToken(context, access_token);

                    result.data = put;

                    LocationDao dao = new LocationDao(context);
                    dao.deleteLocation(cacheKey + ServerApi.getAdInfoAction);
                    dao.save(cacheKey + ServerApi.getAdInfoAction, value, cacheKey);
                }catch(Exception e){
                    e.printStackTrace();
                    // On any exception the result becomes a failure with code 0, even though the
                    // token may already have been saved by then.
                    result.result = false;
                    result.code = 0;
                    result.message = "解析参数失败";
                }
            }
        }
        next.onResult(result);
        if(!result.result && result.code == ServerApi.successCode){
            api.logSignErr(context, params);
        }
    }
}
