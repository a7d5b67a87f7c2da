/*
 * Parses a successful response into an ArrayList of SellerInfo from data.merchant_list and saves
 * the access_token from the data object. It then puts the list in result.data and caches the raw
 * response text through LocationDao under cacheKey plus ServerApi.getMerchantListAction.
 * handleErrorCode runs first, the next callback always receives the result, and logSignErr is
 * checked only after it returns.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.SellerInfo;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

class SellerListSaver implements ResultCallback {

    final ServerApi api;
    final Context context;
    final String cacheKey;
    final ResultCallback next;
    final HashMap params;

    SellerListSaver(ServerApi api, Context context, String cacheKey, ResultCallback next, HashMap params) {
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
            // Taken before result.data is swapped for the list, so the cache gets the JSON text.
            String value = result.data.toString();

            Logger.debug(result.data.toString() + "");
            if(JsonUtil.hasArrayData(result.data.toString(), "data")){
                try{
                    ArrayList<SellerInfo> list = JsonUtil.parseList(result.data.toString(), SellerInfo.class, "data", "merchant_list");
                    JSONObject json = new JSONObject(result.data.toString()).getJSONObject("data");

                    String access_token = json.isNull("access_token") ? "" : (String)json.getString("access_token");
                    BaseApi.saveToken(context, access_token);

                    result.data = list;

                    LocationDao dao = new LocationDao(context);
                    // The entry under the combined key is deleted right before it is saved again,
                    // with cacheKey as the third argument.
                    dao.deleteLocation(cacheKey + ServerApi.getMerchantListAction);
                    dao.save(cacheKey + ServerApi.getMerchantListAction, value, cacheKey);
                }catch(Exception e){
                    e.printStackTrace();
                    // If the cache write throws, result.data already holds the list but the result
                    // is still marked failed with code 0 and a fixed message.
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
