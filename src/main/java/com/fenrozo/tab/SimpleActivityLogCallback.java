/*
 * Logs the string form of every reply at info level for SimpleActivity; neither success nor
 * failure changes any state.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.Logger;

class SimpleActivityLogCallback implements ResultCallback {
    final SimpleActivity activity;

    SimpleActivityLogCallback(SimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpResult originData) {
        Logger.info("" + originData.toString());
    }
}
