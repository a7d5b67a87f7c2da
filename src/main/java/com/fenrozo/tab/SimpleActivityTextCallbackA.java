/*
 * Puts the string form of the whole reply, success or failure, into SimpleActivity's infoText,
 * replacing its previous text.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;

class SimpleActivityTextCallbackA implements ResultCallback {
    final SimpleActivity activity;

    SimpleActivityTextCallbackA(SimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpResult originData) {
        activity.infoText.setText(originData.toString());
    }
}
