package com.sdcl.net;

/**
 * Receives the outcome of a MultipartRequest on the main thread.
 */
public interface HttpCallback {
    void onUploadResult(RequestResult result);
}
