/*
 * Shows every reply's string form in SimpleActivity's infoText, overwriting what was there,
 * without checking the result flag.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;

class SimpleActivityTextCallbackB implements ResultCallback {
    final SimpleActivity activity;

    SimpleActivityTextCallbackB(SimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpResult originData) {
        activity.infoText.setText(originData.toString());
    }
}
