/*
 * Parses an income response into one IncomeInfo read from the "data" object and hands it to the
 * delegate in place of the raw data. It also saves the access_token and caches the raw response
 * text per user. handleErrorCode runs first with the server's code. Parsing happens only for a
 * successful result with data, then the delegate runs, then the sign-error check.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.IncomeInfo;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.HashMap;

import org.json.JSONObject;

class IncomeCallback implements ResultCallback
{
    final ServerApi owner;
    final Context context;
    final String userId;
    final ResultCallback delegate;
    final HashMap params;
    
    IncomeCallback(ServerApi owner, Context context, String userId, ResultCallback delegate, HashMap params)
    {
        this.owner = owner;
        this.context = context;
        this.userId = userId;
        this.delegate = delegate;
        this.params = params;
    }

    @Override
    public void onResult(HttpResult result)
    {
        owner.handleErrorCode(result.code, context);

        if (result.result)
        {
            // Captured before result.data becomes the IncomeInfo, so the cache gets the original
            // text.
            String content = result.data.toString();
            Logger.log("" + result.data.toString());
            if (JsonUtil.hasArrayData(result.data.toString(), "data"))
            {
                try
                {
                    IncomeInfo info = (IncomeInfo) JsonUtil.parseObject(result.data.toString(),IncomeInfo.class,"data");
                    // If parseObject returns null, info.toString() throws here, and the catch
                    // reports the result as a failure.
                    Logger.log("???" + info.toString());
                    JSONObject object = new JSONObject(result.data.toString()).getJSONObject("data");

                    String token = object.isNull("access_token") ? "" : object.getString("access_token");
                    BaseApi.saveToken(context, token);

                    result.data = info;
                    
                    LocationDao dao = new LocationDao(context);
                    dao.deleteLocation(userId +owner.checkIncomeAction);
                    dao.save( userId + owner.checkIncomeAction, content, userId);
                } catch (Exception e2)
                {
                    e2.printStackTrace();
                    // Code 0 with the fixed message marks a parse failure for the delegate.
                    // handleErrorCode has already run, so it never sees this code.
                    result.code = 0;
                    result.message = "解析参数失败";
                    result.result = false;
                }

                Logger.logResult("" + result.data.toString());
            }
        }

        delegate.onResult(result);
        if (!result.result && result.code == owner.successCode)
        {
            owner.logSignErr(context, params);
        }

    }
}
