/*
 * Logs each result and passes it unchanged to next. Afterwards it asks owner to log a sign error
 * when the result is marked failed but its code equals ServerApi.successCode. It does not call
 * owner.handleErrorCode, so no error-code handling happens in this step.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.Logger;

import java.util.HashMap;

class RelayCallback implements ResultCallback {
        final ServerApi owner;
        final ResultCallback next;
        final Context context;
        final HashMap extras;

        RelayCallback(ServerApi owner, ResultCallback next, Context context, HashMap extras) {
            this.owner = owner;
            this.next = next;
            this.context = context;
            this.extras = extras;
        }

        @Override
        public void onResult(HttpResult result) {
            Logger.debug( "" + result.toString());

            Logger.debug( ""+result.toString());
            next.onResult(result);
            if (!result.result && result.code == ServerApi.successCode) {
                owner.logSignErr(context, extras);
            }
        }
    }
