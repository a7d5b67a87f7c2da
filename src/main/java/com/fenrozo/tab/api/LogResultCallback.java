/*
 * Logs the result data through Logger.logResult, then forwards the result unchanged to the
 * delegate. After the delegate, a failed result whose code equals owner.successCode makes the
 * owner log a sign error with the request params. handleErrorCode then runs with the result's
 * code.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.Logger;

import java.util.HashMap;

class LogResultCallback implements ResultCallback
{

    final ServerApi owner;
    final ResultCallback delegate;
    final Context context;
    final HashMap params;
    
    LogResultCallback(ServerApi owner, ResultCallback delegate, Context context, HashMap params)
    {
        this.owner = owner;
        this.delegate = delegate;
        this.context = context;
        this.params = params;
    }

    @Override
    public void onResult(HttpResult result)
    {
        Logger.logResult("" + result.data.toString());
        delegate.onResult(result);
        if (!result.result && result.code == owner.successCode)
        {
            owner.logSignErr(context, params);
        }
        owner.handleErrorCode(result.code, context);
    }
}
