package com.sdcl.net;

/**
 * Outcome of an upload: result is true for HTTP 200 with a JSON body whose "result" is true;
 * data is the whole response text; message is the server's or the transport's error text.
 */
public class RequestResult {
    public boolean result = false;
    public Object data = "";
    public String message = "";

    @Override
    public String toString() {
        return "RequestResult [result=" + result + ", message=" + message + ", data=" + data + "]";
    }
}
