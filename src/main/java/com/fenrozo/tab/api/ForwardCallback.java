/*
 * Forwards a result unchanged to next. owner.handleErrorCode runs first, so it acts before next
 * sees the result. owner.logSignErr runs afterwards when the result is flagged failed yet carries
 * ServerApi.successCode; the context and extras are kept only for those two calls.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.Logger;

import java.util.HashMap;

class ForwardCallback implements ResultCallback {

    final ServerApi owner;
    final Context context;
    final ResultCallback next;
    final HashMap extras;

    ForwardCallback(ServerApi owner, Context context, ResultCallback next, HashMap extras) {
        this.owner = owner;
        this.context = context;
        this.next = next;
        this.extras = extras;
    }

    @Override
    public void onResult(HttpResult result) {
        owner.handleErrorCode(result.code, context);
        if (result.result) {
            Logger.debug( ""+result.toString());
            Logger.debug( ""+result.data.toString());
        }

        Logger.debug( ""+result.toString());
        next.onResult(result);

        // Only a failure whose code still equals successCode is reported here; other failures get
        // no extra step after next.
        if (!result.result && result.code == ServerApi.successCode) {
            owner.logSignErr(context, extras);
        }
    }
}
