package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.Logger;
import com.fenrozo.tab.util.JsonUtil;

import java.util.HashMap;

import org.json.JSONObject;

class AddBlackCallback implements ResultCallback
{

    final ServerApi owner;
    final Context context;
    final ResultCallback delegate;
    final HashMap params;
    
    AddBlackCallback(ServerApi owner, Context context, ResultCallback delegate, HashMap params)
    {
        this.owner = owner;
        this.context = context;
        this.delegate = delegate;
        this.params = params;
    }
    
    @Override
    public void onResult(HttpResult result)
    {
        Logger.log("" + result.toString());
        if (JsonUtil.hasArrayData(result.data.toString(), "data"))
        {
            try
            {
                JSONObject object = new JSONObject(result.data.toString()).getJSONObject("data");
                String token = object.isNull("access_token") ? "" : object.getString("access_token");
                BaseApi.saveToken(context, token);
            } catch (Exception e2)
            {
                e2.printStackTrace();
            }
        }
        delegate.onResult(result);
        if (!result.result && result.code == owner.successCode)
        {
            owner.logSignErr(context, params);
        }
        owner.handleErrorCode(result.code, context);
    }
}
