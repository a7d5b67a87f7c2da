/*
 * Forwards a response without parsing it. The data is logged and the result goes unchanged to the
 * next callback. logSignErr runs when the result failed with a code equal to
 * ServerApi.successCode, and handleErrorCode runs last, after the next callback.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.Logger;

import java.util.HashMap;

class PassThroughListener implements ResultCallback {

    final ServerApi api;
    final ResultCallback next;
    final Context context;
    final HashMap params;

    PassThroughListener(ServerApi api, ResultCallback next, Context context, HashMap params) {
        this.api = api;
        this.next = next;
        this.context = context;
        this.params = params;
    }

    @Override
    public void onResult(HttpResult result){
        Logger.info(result.data.toString() + "");

        next.onResult(result);
        if(!result.result && result.code == ServerApi.successCode){
            api.logSignErr(context, params);
        }
        api.handleErrorCode(result.code, context);
    }
}
