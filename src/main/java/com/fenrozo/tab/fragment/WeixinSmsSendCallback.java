/*
 * Reports the outcome of an SMS send request as a toast: a fixed success text when it worked, and
 * otherwise the server's message with no retryable-code filter.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.ToastUtil;

class WeixinSmsSendCallback implements ResultCallback {
    final GetMoneyWeixinFragment weixinFragment;

    WeixinSmsSendCallback(GetMoneyWeixinFragment weixinFragment) {
        this.weixinFragment = weixinFragment;
    }

    @Override
    public void onResult(HttpResult httpResult) {
        if (httpResult.result) {
            ToastUtil.show(weixinFragment.activity, "短信发送成功!");
        } else {
            ToastUtil.show(weixinFragment.activity, httpResult.message);
        }
    }
}
