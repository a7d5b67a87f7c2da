/*
 * Holds one request's outcome. JsonResponseHandler fills code, message and data; ResponseParser
 * then overwrites code, message, hash and result from the server's JSON, and the subclasses
 * replace data with the parsed value.
 */
package com.fenrozo.tab.http;

/**
 * 网络请求结果
 */
public class HttpResult {
    /**
     * 错误码， -1，未处理，其他为服务端给定值
     */
    public int code = -1;

    /**
     * 错误信息，一般由服务端处理
     */
    public String message = "";

    /**
     * 版本号
     */
    public String version = "1.0";

    /**
     * 错误码算法
     */
    public String hash = "";

    /**
     * 请求是否正常
     */
    public boolean result = false;

    /**
     * 消息内容,服务端给定值
     */
    public Object data;

    @Override
    public String toString() {
        // Prints code as error and message as errmsg, and leaves out result.
        return "HttpRsq [error=" + code + ", errmsg=" + message
                + ", version=" + version
                + ", hash=" + hash + ", data=" + data + "]";
    }

}
