/*
 * Updates the MyCenter activity's center index from a numeric server reply, such as "3" giving
 * index 3. Failures toast the server message unless the code is retryable.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.ToastUtil;

class MyCenterMessageCallback implements ResultCallback {
    final MyCenterFragment fragment;

    MyCenterMessageCallback(MyCenterFragment myCenterFragment) {
        this.fragment = myCenterFragment;
    }

    @Override
    public void onResult(HttpResult httpResult) {
        if (httpResult.result) {
            String obj = httpResult.data.toString();
            // While the fragment is hidden the reply is dropped without being parsed, so the index
            // keeps its old value.
            if (this.fragment.isVisible()) {
                this.fragment.activity.setCenterIndex(Integer.parseInt(obj));
            }
        } else if (!MyApplication.isRetryableError(httpResult.code)) {
            ToastUtil.show(this.fragment.activity, "" + httpResult.message);
        }
    }
}
