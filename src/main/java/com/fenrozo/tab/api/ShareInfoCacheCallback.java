/*
 * Parses the share_info object nested in data into a ShareInfo, adds recommended_encode, saves the
 * access token, caches the raw response under cacheKey plus owner.myShareInfoAction, and forwards
 * the result carrying the entity. Unlike ShareInfoCallback, it calls handleErrorCode last, after
 * next and logSignErr, so that call sees code 0 when parsing or caching failed.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.ShareInfo;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.HashMap;

import org.json.JSONObject;

class ShareInfoCacheCallback implements ResultCallback {
    private final Context context;
    private final ServerApi owner;
    private final String cacheKey;
    private final ResultCallback next;
    private final HashMap params;

    ShareInfoCacheCallback(ServerApi owner, Context context, String s, ResultCallback callback, HashMap params) {
        this.owner = owner;
        this.context = context;
        this.cacheKey = s;
        this.next = callback;
        this.params = params;
    }

    @Override
    public void onResult(HttpResult result) {
        if (result.result) {
            // The raw text is captured before data is replaced, because the cache below stores
            // this text. A null data throws here, outside the try, and skips every later step,
            // including handleErrorCode.
            String json = result.data.toString();
            Logger.info("" + result.toString());
            if (JsonUtil.hasArrayData(result.data.toString(), "data")) {
                try {
                    ShareInfo info = (ShareInfo) JsonUtil.parseNestedObject(result.data.toString(), ShareInfo.class, "data", "share_info");
                    JSONObject jsonObject = new JSONObject(result.data.toString()).getJSONObject("data");

                    String token = jsonObject.isNull("access_token") ? "" : jsonObject.getString("access_token");
                    BaseApi.saveToken(context, token);
                    // recommended_encode is read from the data object, not from share_info. If
                    // parseNestedObject returned null, this write would throw and the result would
                    // become a failure.
                    info.recommended_encode = jsonObject.isNull("recommended_encode") ? "" : jsonObject.getString("recommended_encode");
                    result.data = info;
                    LocationDao dao = new LocationDao(context);
                    dao.deleteLocation(cacheKey + owner.myShareInfoAction);
                    dao.save(cacheKey + owner.myShareInfoAction, json, cacheKey);
                } catch (Exception e) {
                    e.printStackTrace();
                    result.code = 0;
                    result.message = "解析参数失败";
                    result.result = false;
                }
                Logger.debug(result.data.toString() + "");
            }
        }

        next.onResult(result);
        if (!result.result && result.code == owner.successCode) {
            owner.logSignErr(context, params);
        }

        owner.handleErrorCode(result.code, context);
    }
}
