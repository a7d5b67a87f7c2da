/*
 * Sends form-encoded POST requests through one AsyncHttpClient shared by every instance. The
 * client is created lazily with a 30-second timeout over a plain HTTP/HTTPS scheme registry.
 * Constructing an object fires its request at once: the three-argument constructor sends
 * URL-encoded parameters and hands the reply to a JsonResponseHandler, which fills response,
 * parses it and notifies listener. The four-argument constructor also attaches a file and uses a
 * BytesResponseHandler, which only prints. The handler reads listener through getListener when the
 * reply arrives, not when the request is sent.
 */
package com.fenrozo.tab.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.fenrozo.tab.json.ResponseParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

import org.apache.http.HttpVersion;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpRequest {
    /**
     * Only TYPE_IMAGE is tested by the upload constructor; any other type value attaches the file
     * under the legend_file part name.
     */
    public final static int TYPE_FILE = 0x01;
    public final static int TYPE_IMAGE = 0x02;

    public static int MODE_OBJECT = 2;
    public static int DEFAULT_MODE = 1;

    /**
     * Read through getListener when the JSON reply arrives; when null, the result is only stored
     * in response.
     */
    public ResultCallback listener;
    /**
     * If still null on success, JsonResponseHandler installs the factory's type-2 string parser; a
     * parser assigned beforehand is kept.
     */
    public ResponseParser parser;
    /**
     * Static and shared by all requests; whichever of the two constructors or getClient runs first
     * creates it.
     */
    public static AsyncHttpClient client;

    public int mode = DEFAULT_MODE;
    /**
     * Starts as a fresh HttpResult with code -1 and is replaced by JsonResponseHandler with the
     * built result.
     */
    public HttpResult response;

    public HttpRequest(String actionUrl, HashMap<String, Object> params, int mode) {
        response = new HttpResult();
        this.mode = mode;

        if (client == null) {
            client = new AsyncHttpClient(createSchemeRegistry());
            // 30 * 1000 milliseconds gives a 30-second timeout.
            client.setTimeout(30 * 1000);
        }

        RequestParams requestParams = new RequestParams();

        // A null map value throws NullPointerException at toString below, aborting the constructor
        // before anything is sent.
        Iterator<Entry<String, Object>> i = params.entrySet().iterator();
        while (i.hasNext()) {
            Entry<String, Object> entry = i.next();
            Object key = entry.getKey();
            String value = "";
            try {
                // The value is looked up again by key, encoded as UTF-8 form text, so "a b" is put
                // as "a+b".
                value = URLEncoder.encode(params.get(key).toString(), "UTF-8");

            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a required charset, so this path is not expected; if taken, the
                // parameter is sent as an empty string.
                e.printStackTrace();
            }
            requestParams.put((String) key, value);
        }

        JsonResponseHandler handler = new JsonResponseHandler(this);

        // The post is asynchronous; the constructor returns before the handler runs.
        client.post(actionUrl, requestParams, handler);

    }

    /**
     * 上传文件
     *
     * @param macUrl
     * @param params
     * @param type
     * @param filepath
     */
    public HttpRequest(String macUrl, HashMap<String, Object> params, int type, String filepath) {
        File file = new File(filepath);
        // A missing or empty file returns before anything else, so nothing is sent and response
        // stays null.
        if (!file.exists() || file.length() <= 0) {
            return;
        }

        response = new HttpResult();
        if (client == null) {
            client = new AsyncHttpClient(createSchemeRegistry());
            client.setTimeout(30 * 1000);
        }

        RequestParams requestParams = new RequestParams();

        Iterator<Entry<String, Object>> i = params.entrySet().iterator();
        while (i.hasNext()) {
            Entry<String, Object> entry = i.next();
            Object key = entry.getKey();
            String value = "";
            try {
                value = URLEncoder.encode(params.get(key).toString(), "UTF-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            requestParams.put((String) key, value);
        }

        try {
            // The file's part name depends on the type: legend_image for TYPE_IMAGE, legend_file
            // otherwise.
            if (type == TYPE_IMAGE) {
                requestParams.put("legend_image", file);
            }
            else {
                requestParams.put("legend_file", file);
            }

        } catch (FileNotFoundException e) {
            // The request is still posted below, without the file part.
            e.printStackTrace();

        }

        // Upload replies go to the byte handler, so response and listener are not updated for
        // uploads.
        BytesResponseHandler handler = new BytesResponseHandler(this);
        client.post(macUrl, requestParams, handler);
    }

    /**
     * 设置请求之后的监听事件
     *
     * @param listener
     */
    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    /**
     * Maps an HTTP status to user-facing text: 200 gives an empty string and unlisted codes keep
     * the default, so 404 gives "网络错误[404]" and status 0 gives the connection-timeout text.
     */
    public String getErrorMessage(int status) {
        String message = "网络错误[" + status + "]";
        switch (status) {
            case 200:
                message = "";
                break;
            case 0:
                message = "连接超时";
                break;
            case 400:
                message = "Bad Request";
                break;
            case 403:
                message = "请求被拒绝";
                break;
            case 500:
                message = "服务器错误";
                break;
            case 408:
            case 504:
                message = "网络超时";
                break;
            default:
                break;
        }
        return message;
    }

    /**
     * Same lazy creation as the constructors, for callers that need the shared client directly.
     */
    public AsyncHttpClient getClient() {
        if (client == null) {
            client = new AsyncHttpClient(createSchemeRegistry());
            client.setTimeout(30 * 1000);
        }
        return client;
    }

    /**
     * Builds a result with code 0, the given message and empty-string data.
     */
    private HttpResult errorResponse(String msg) {
        HttpResult eRsq = new HttpResult();
        eRsq.code = 0;
        eRsq.message = msg;
        eRsq.data = "";
        return eRsq;
    }

    /**
     * Used by JsonResponseHandler; version and result keep their defaults ("1.0" and false) until
     * a parser overwrites result.
     */
    HttpResult buildResponse(int status, String msg, Object data) {
        HttpResult rsq = new HttpResult();
        rsq.message = msg;
        rsq.code = status;
        rsq.data = data;
        return rsq;
    }

    public void cancel() {
    }


    public ResultCallback getListener() {
        return listener;
    }



    /**
     * Registers port 80 with a plain socket factory and port 443 with the default SSL factory
     * using the browser-compatible hostname verifier; any exception yields null.
     */
    public static SchemeRegistry createSchemeRegistry() {
        try {
            SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

            BasicHttpParams params = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(params, 30 * 1000);
            HttpConnectionParams.setSoTimeout(params, 30 * 1000);
            // HTTP版本
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");

            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http",
                    PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", sf,
                    443));

            return registry;

        } catch (Exception e) {
            return null;
        }
    }

    public static void initialize(Context context, String first,
                                  String second) {
    }
}
