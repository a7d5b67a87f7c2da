/*
 * Hands the result to the delegate as it is, then runs the owner's common follow-up. A failed
 * result whose code equals owner.successCode makes the owner log a sign error with the stored
 * params. handleErrorCode then gets the result's code.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;

import java.util.HashMap;

/**
 * 转发返回结果；出现签名错误时记录签名错误的日志，然后处理错误码.
 *
 */
class ReloginCallback implements ResultCallback
{

    final ServerApi owner;
    final ResultCallback delegate;
    final Context context;
    final HashMap params;
    
    ReloginCallback(ServerApi owner, ResultCallback delegate, Context context, HashMap params)
    {
        this.owner = owner;
        this.delegate = delegate;
        this.context = context;
        this.params = params;
    }

    @Override
    public void onResult(HttpResult result)
    {
        delegate.onResult(result);
        if (!result.result && result.code == owner.successCode)
        {
            owner.logSignErr(context, params);
        }
        owner.handleErrorCode(result.code, context);
    }
}
