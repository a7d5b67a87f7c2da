/*
 * Replaces SimpleActivity's infoText with the string form of each reply, regardless of whether the
 * request succeeded.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;

class SimpleActivityTextCallbackC implements ResultCallback {
    final SimpleActivity activity;

    SimpleActivityTextCallbackC(SimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpResult originData) {
        activity.infoText.setText(originData.toString());
    }
}
