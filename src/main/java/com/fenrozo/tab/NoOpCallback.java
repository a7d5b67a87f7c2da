/*
 * Result callback for the main screen that ignores every HTTP result, success or failure.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;

class NoOpCallback implements ResultCallback {
    final MainActivity activity;

    NoOpCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpResult result) { }
}
