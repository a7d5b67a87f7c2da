package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;

import java.util.HashMap;

/**
 * Passes every result on untouched: next always sees the result first, and logSignErr runs only
 * for a false result whose code equals owner.successCode.
 */
class ForwardCodeCallback implements ResultCallback {
    private final Context context;
    private final ServerApi owner;
    private final ResultCallback next;
    private final HashMap params;

    ForwardCodeCallback(ServerApi owner, ResultCallback callback, Context context, HashMap params) {
        this.owner = owner;
        this.next = callback;
        this.context = context;
        this.params = params;
    }

    @Override
    public void onResult(HttpResult result) {
        next.onResult(result);
        if (!result.result && result.code == owner.successCode) {
            owner.logSignErr(context, params);
        }
    }
}
