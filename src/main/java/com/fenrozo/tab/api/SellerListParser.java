/*
 * Parses a successful response into an ArrayList of SellerInfo from data.merchant_list and saves
 * the access_token found in the data object, without caching anything. The list replaces
 * result.data only if every step succeeds; otherwise the result is turned into a failure.
 * handleErrorCode runs first, and logSignErr is considered only after the next callback has
 * returned.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.entry.SellerInfo;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

class SellerListParser implements ResultCallback {

    final ServerApi api;
    final Context context;
    final ResultCallback next;
    final HashMap params;

    SellerListParser(ServerApi api, Context context, ResultCallback next, HashMap params) {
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
            // Parsing happens only when the result succeeded and JsonUtil.hasArrayData finds
            // "data"; otherwise the result passes through as received.
            if(JsonUtil.hasArrayData(result.data.toString(), "data")){
                try{
                    ArrayList<SellerInfo> list = JsonUtil.parseList(result.data.toString(), SellerInfo.class, "data", "merchant_list");
                    JSONObject json = new JSONObject(result.data.toString()).getJSONObject("data");

                    String access_token = json.isNull("access_token") ? "" : (String)json.getString("access_token");
                    BaseApi.saveToken(context, access_token);

                    result.data = list;
                }catch(Exception e){
                    e.printStackTrace();
                    result.result = false;
                    result.code = 0;
                    result.message = "解析参数失败";
                }
                // After a parse failure this logs the original response, since result.data was
                // never replaced.
                Logger.info(result.data.toString() + "");
            }
        }
        next.onResult(result);
        if(!result.result && result.code == ServerApi.successCode){
            api.logSignErr(context, params);
        }
    }
}
