/*
 * Writes the string form of the full reply into SimpleActivity's infoText on every call, whether
 * the result is success or failure.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;

class SimpleActivityTextCallbackD implements ResultCallback {
    final SimpleActivity activity;

    SimpleActivityTextCallbackD(SimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpResult originData) {
        activity.infoText.setText(originData.toString());
    }
}
