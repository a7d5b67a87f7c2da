/*
 * Receives the raw-byte reply to a file upload posted by HttpRequest and only prints it to
 * standard output. It never builds an HttpResult or calls the owner's listener, so upload callers
 * get no callback.
 */
package com.fenrozo.tab.http;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class BytesResponseHandler extends AsyncHttpResponseHandler {
    final HttpRequest owner;

    BytesResponseHandler(HttpRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        super.onProgress(bytesWritten, totalSize);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Decodes with the platform default charset.
        String body = new String(responseBody);

        System.out.println("===onSuccess:\n" + body);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                  byte[] responseBody, Throwable error) {

        String content = responseBody == null ? null : new String(responseBody);
        // Only the status code is printed on failure, not the body text.
        System.out.println("===onFailure" + " \nstatusCode=" + statusCode);

    }
}
