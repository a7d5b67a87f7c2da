/*
 * Builds a list of RemarkInfo from the remark_list array in a response and hands it to the
 * delegate. It also saves the access_token and caches the raw response text per user.
 * handleErrorCode sees the server's code first, and parsing happens only for a successful result
 * with data. Any JSON error makes the result a failure with code 0 before the delegate and the
 * sign-error check run.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.RemarkInfo;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class RemarkListCallback implements ResultCallback
{
    final ServerApi owner;
    final Context context;
    final String userId;
    final ResultCallback delegate;
    final HashMap params;
    
    RemarkListCallback(ServerApi owner, Context context, String userId, ResultCallback delegate, HashMap params)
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
            String content = result.data.toString();
            Logger.log(""+result.toString());
            if (JsonUtil.hasArrayData(result.data.toString(), "data"))
            {
                try
                {
                    JSONObject object = new JSONObject(result.data.toString()).getJSONObject("data");

                    ArrayList<RemarkInfo> remarkList = new ArrayList<RemarkInfo>();
                    // A missing or null remark_list leaves the list empty instead of failing the
                    // parse.
                    if (!object.isNull("remark_list"))
                    {
                        JSONArray array = object.getJSONArray("remark_list");
                        // Each element must be a JSON object, or getJSONObject throws and the
                        // whole result fails. For example, [{"hx_id":"a","remark_name":"b"}]
                        // yields one RemarkInfo("a", "b").
                        for (int i = 0, len = array.length(); i < len; i++)
                        {
                            JSONObject obj = array.getJSONObject(i);
                            // optString gives an empty string for a missing key, so an entry
                            // without hx_id or remark_name is still added.
                            String hxId = obj.optString("hx_id");
                            String remarkName = obj.optString("remark_name");
                            remarkList.add(new RemarkInfo(hxId, remarkName));
                        }
                    }

                    String token = object.isNull("access_token") ? "" : object.getString("access_token");
                    BaseApi.saveToken(context, token);
                    result.data = remarkList;

                    LocationDao dao = new LocationDao(context);
                    // The key is userId followed by owner.getRemarkNameListAction. What gets saved
                    // is the raw content captured before result.data was replaced.
                    dao.deleteLocation(userId + owner.getRemarkNameListAction);
                    dao.save(userId + owner.getRemarkNameListAction, content, userId);
                } catch (Exception e2)
                {
                    e2.printStackTrace();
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
