package com.fenrozo.tab.http;

import com.a.a.a.g_2;

import org.apache.http.Header;

/**
 * Prints upload replies to standard output. The owner's response and listener are never updated.
 */
class BytesResponseHandler extends g_2 {
    final HttpRequest owner;

    BytesResponseHandler(HttpRequest owner) {
        this.owner = owner;
    }

    @Override
    public void a(long bytesWritten, long totalSize) {
        super.a(bytesWritten, totalSize);
    }

    @Override
    public void a(int statusCode, Header[] headers, byte[] responseBody) {
        // Decodes with the platform default charset.
        String body = new String(responseBody);

        System.out.println("===onSuccess:\n" + body);
    }

    @Override
    public void a(int statusCode, Header[] headers,
                  byte[] responseBody, Throwable error) {

        String content = new String(responseBody);
        System.out.println("===onFailure" + " \nstatusCode=" + statusCode);

    }
}
