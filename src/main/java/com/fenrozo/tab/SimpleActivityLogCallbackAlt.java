/*
 * Logs each reply's string form at info level for SimpleActivity and changes no state, whatever
 * the result flag says.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.Logger;

class SimpleActivityLogCallbackAlt implements ResultCallback {
    final SimpleActivity activity;

    SimpleActivityLogCallbackAlt(SimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpResult originData) {
        Logger.info("" + originData.toString());
    }
}
