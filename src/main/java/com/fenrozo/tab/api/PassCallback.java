/*
 * Hands every result to next untouched. Once next returns, it asks owner to log a sign error when
 * the result is marked failed while its code equals ServerApi.successCode. No error-code handling
 * or logging is done here.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;

import java.util.HashMap;

class PassCallback implements ResultCallback {
    final ServerApi owner;
    final ResultCallback next;
    final Context context;
    final HashMap extras;

    PassCallback(ServerApi owner, ResultCallback next, Context context, HashMap extras) {
        this.owner = owner;
        this.next = next;
        this.context = context;
        this.extras = extras;
    }

    @Override
    public void onResult(HttpResult result) {
        next.onResult(result);
        if (!result.result && result.code == ServerApi.successCode) {
            owner.logSignErr(context, extras);
        }
    }
}
