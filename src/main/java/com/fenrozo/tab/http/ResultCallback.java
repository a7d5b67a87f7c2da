/*
 * Callback that JsonResponseHandler invokes with the request's HttpResult after success or
 * failure.
 */
package com.fenrozo.tab.http;

public interface ResultCallback {
    /**
     *
     * 网络请求结束收,需要调用这个结果集，进行进一步处理
     *
     * @param rsq
     */
    void onResult(HttpResult rsq);
}
