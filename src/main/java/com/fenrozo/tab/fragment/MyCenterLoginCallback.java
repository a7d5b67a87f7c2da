/*
 * Stores login info returned for MyCenterFragment on the fragment and in MyApplication.loginInfo,
 * then calls applyLoginInfo. Failed replies toast the server message unless isRetryableError
 * accepts the code.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.entry.LoginInfo;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.ToastUtil;

class MyCenterLoginCallback implements ResultCallback {
    final MyCenterFragment fragment;

    MyCenterLoginCallback(MyCenterFragment myCenterFragment) {
        this.fragment = myCenterFragment;
    }

    @Override
    public void onResult(HttpResult httpResult) {
        if (httpResult.result) {
            this.fragment.loginInfo = (LoginInfo) httpResult.data;
            MyApplication.loginInfo = this.fragment.loginInfo;
            this.fragment.applyLoginInfo();
        } else if (!MyApplication.isRetryableError(httpResult.code)) {
            ToastUtil.show(this.fragment.activity, "" + httpResult.message);
        }
    }
}
