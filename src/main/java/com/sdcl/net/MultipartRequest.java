/*
 * Builds a multipart/form-data POST from the text params and at most one file, sends it on this
 * thread, and hands one RequestResult to the callback on the main thread. The body goes out in
 * three pieces: the head (every param part, then the file part's headers), the raw file bytes, and
 * the tail with the closing boundary. The lengths of all three are added up first, for
 * fixed-length streaming. addFile, setProgressListener and setCallback must be called before
 * start(), because run() reads those fields. Progress and the result both go through one
 * main-looper Handler.
 */
package com.sdcl.net;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts text fields and one file as multipart/form-data on its own thread. Progress and the result
 * are delivered on the main thread.
 */
public class MultipartRequest extends Thread {
    /**
     * The server splits the body on this string, so it must not occur inside any param value or
     * inside the file's bytes.
     */
    private static final String BOUNDARY = "----sdclMultipartBoundary7MA4YWxkTrZu0gW";

    private final String url;
    private final HashMap<String, Object> params;
    /**
     * One file slot only: filePath left null means the body has no file part.
     */
    private String fileField;
    private String filePath;
    private boolean image;
    private Transfer.ProgressListener progressListener;
    private HttpCallback callback;
    /**
     * Built on the main looper when the request is constructed, so every post runs on the main
     * thread, whichever thread created the request.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MultipartRequest(String url, HashMap<String, Object> params) {
        this.url = url;
        this.params = params;
    }

    /**
     * @param name  form field name of the file part
     * @param path  local file to send
     * @param image true sends the part as image/jpeg, false as application/octet-stream
     */
    public void addFile(String name, String path, boolean image) {
        // A second call replaces the first file rather than adding another part.
        this.fileField = name;
        this.filePath = path;
        this.image = image;
    }

    public void setProgressListener(Transfer.ProgressListener listener) {
        this.progressListener = listener;
    }

    public void setCallback(HttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Starts with RequestResult's defaults (false, "", ""). Exactly one of the branches below
        // fills it, and any exception turns it into the generic failure.
        final RequestResult result = new RequestResult();
        try {
            StringBuilder head = new StringBuilder();
            // Parts follow HashMap iteration order, not the order the caller put them in. A value
            // is appended through its toString, and a null value becomes the text "null".
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                head.append("--").append(BOUNDARY).append("\r\n");
                head.append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append("\"\r\n\r\n");
                head.append(entry.getValue()).append("\r\n");
            }
            // Whether the file exists is not checked here. For a missing file, length() gives 0
            // and the FileInputStream below throws, which ends in the catch-all failure.
            File file = filePath == null ? null : new File(filePath);
            if (file != null) {
                head.append("--").append(BOUNDARY).append("\r\n");
                head.append("Content-Disposition: form-data; name=\"").append(fileField)
                        .append("\"; filename=\"").append(file.getName()).append("\"\r\n");
                head.append("Content-Type: ").append(image ? "image/jpeg" : "application/octet-stream").append("\r\n\r\n");
            }
            // The head is encoded before it is measured, so non-ASCII keys and file names are
            // counted in bytes, not chars.
            byte[] headBytes = head.toString().getBytes("UTF-8");
            // The leading "\r\n" ends the file's content. Without a file, the last param part
            // already ends in "\r\n". With no params and no file, the body is only "--" + BOUNDARY
            // + "--\r\n".
            byte[] tailBytes = ((file != null ? "\r\n" : "") + "--" + BOUNDARY + "--\r\n").getBytes("UTF-8");
            // Read once, before streaming. The declared length below assumes that the file still
            // has this many bytes when it is copied.
            long fileLength = file != null ? file.length() : 0;

            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            // Must equal the bytes actually written. For example, a 300-byte head, a 10000-byte
            // file and a 48-byte tail give 10348.
            conn.setFixedLengthStreamingMode((int) (headBytes.length + fileLength + tailBytes.length));

            // The inner catch disconnects the connection before rethrowing, so a failed write does
            // not leave it open. The outer catch then builds the failure result.
            try {
                OutputStream out = conn.getOutputStream();
                try {
                    out.write(headBytes);
                    if (file != null) {
                        InputStream in = new FileInputStream(file);
                        try {
                            byte[] buffer = new byte[8192];
                            long sent = 0;
                            int len;
                            int lastPercent = -1;
                            while ((len = in.read(buffer)) != -1) {
                                out.write(buffer, 0, len);
                                sent += len;
                                // The percentage counts only file bytes. Math.max keeps an empty
                                // file from dividing by zero. Example: 8192 of 16384 bytes sent
                                // gives 50. Because a post happens only when the integer
                                // percentage changes, the listener gets at most one call per value
                                // from 0 to 100.
                                int percent = (int) (sent * 100 / Math.max(fileLength, 1));
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    postProgress(percent);
                                }
                            }
                        } finally {
                            in.close();
                        }
                    }
                    out.write(tailBytes);
                } finally {
                    out.close();
                }
            } catch (Exception e) {
                conn.disconnect();
                throw e;
            }

            // Asked for only after the output stream is closed, which completes the request.
            int status = conn.getResponseCode();
            // For 4xx and 5xx the error stream is read instead, and it may be null. In that case
            // the data text is "".
            InputStream body = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String text = body == null ? "" : readAll(body);
            conn.disconnect();
            result.data = text;
            // Only a 200 is parsed as JSON. A 200 whose body is not JSON throws into the catch-all
            // below, but result.data has already been set to the raw text.
            if (status == HttpURLConnection.HTTP_OK) {
                JSONObject json = new JSONObject(text);
                result.result = json.optBoolean("result", false);
                result.message = json.optString("message", "");
            } else {
                // Every other status, including other 2xx and 3xx codes, keeps result false and
                // puts the status code in the message.
                result.message = "网络错误[" + status + "]";
            }
        } catch (Exception e) {
            e.printStackTrace();
            result.result = false;
            result.message = "上传失败";
        }
        // Posted after success and failure alike, so a set callback receives exactly one result
        // per run. With no callback set, the result is dropped.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onUploadResult(result);
                }
            }
        });
    }

    /**
     * Returning early when there is no listener saves a post per percentage step. The listener
     * field is read again on the main thread when the post runs.
     */
    private void postProgress(final int percent) {
        if (progressListener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                progressListener.onProgress(percent);
            }
        });
    }

    /**
     * Consumes and closes the stream, then decodes the whole response as UTF-8.
     */
    private static String readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, len);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
