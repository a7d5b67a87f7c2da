/*
 * Shows the server's message as a toast when a reply fails and does nothing on success. Unlike the
 * other callbacks, it has no retryable-code filter and no loading dialog.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.ToastUtil;

class GetmoneyErrorCallback implements ResultCallback {
    final GetmoneyFragment getmoneyFragment;

    GetmoneyErrorCallback(GetmoneyFragment getmoneyFragment) {
        this.getmoneyFragment = getmoneyFragment;
    }

    @Override
    public void onResult(HttpResult httpResult) {
        if (!httpResult.result) {
            ToastUtil.show(getmoneyFragment.activity, httpResult.message);
        }
    }
}
