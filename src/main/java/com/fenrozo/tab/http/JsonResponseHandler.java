/*
 * Turns the JSON reply to HttpRequest's form POST into an HttpResult stored on the owning request,
 * parses it on success, and hands it to the owner's listener if one is set. Both the success and
 * failure paths end by calling the listener with owner.response. The other overrides only delegate
 * to the base class.
 */
package com.fenrozo.tab.http;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.ResponseHandlerInterface;
import com.fenrozo.tab.json.ParserFactory;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.json.JSONObject;

class JsonResponseHandler extends JsonHttpResponseHandler {
    final HttpRequest owner;

    JsonResponseHandler(HttpRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onPreProcessResponse(ResponseHandlerInterface request, HttpResponse response) {
        super.onPreProcessResponse(request, response);
    }

    @Override
    public void onPostProcessResponse(ResponseHandlerInterface request, HttpResponse response) {
        super.onPostProcessResponse(request, response);
    }

    @Override
    public void onRetry(int i) {
        super.onRetry(i);
    }

    @Override
    public void onCancel() {
        super.onCancel();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                  JSONObject errorResponse) {

        // The message is chosen in order: the JSON error body text if present, otherwise the
        // status text from getErrorMessage when a throwable exists, otherwise this default. A
        // timeout with status 0 and no body gives "连接超时".
        String msg = "未知错误！";

        try {
            if (errorResponse != null)
                msg = errorResponse.toString();

            else if (throwable != null) {
                throwable.printStackTrace();
                msg = owner.getErrorMessage(statusCode);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Keeps the status code, so a 500 reply gives code 500 with empty-string data.
        owner.response = owner.buildResponse(statusCode, msg + "", "");
        if (owner.getListener() != null) {
            owner.getListener().onResult(owner.response);
        }

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

        try {
            // A null response object throws here and is caught below, so the listener then
            // receives the earlier HttpResult with code -1.
            String data = response.toString();
            owner.response = owner.buildResponse(statusCode, "", data);

            // Type 2 ignores the class and root key, so the default parser yields normalised JSON
            // text.
            if (owner.parser == null) {
                owner.parser = ParserFactory.create(2, null, "");
            }

            // Overwrites code and message from the body's envelope and replaces data. The listener
            // below receives the response whether parsing succeeded or not.
            owner.parser.parse(owner.response);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (owner.getListener() != null) {
            owner.getListener().onResult(owner.response);
        }

    }

}
