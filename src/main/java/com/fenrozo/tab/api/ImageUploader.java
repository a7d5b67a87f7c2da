/*
 * Uploads one file as a multipart request to UPLOAD_URL with the saved token as a parameter,
 * reporting progress and completion through the given listener and callback.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.sdcl.net.HttpCallback;
import com.sdcl.net.MultipartRequest;
import com.sdcl.net.Transfer.ProgressListener;

import java.util.HashMap;

public class ImageUploader extends BaseApi {
    /**
     * This field is public and not final, so uploadImage uses whatever value it holds at call
     * time.
     */
    public static String UPLOAD_URL = "http://img.upload.example/utility/upload_img.php";
    public static final String TEST_UPLOAD_URL = "http://203.0.113.10:8003/utility/upload_img.php";
    public static final String DEBUG_UPLOAD_URL = "http://debugimg.upload.example/utility/upload_img.php";

    public void uploadImage(Context context, String filePath, String fileName, boolean format, ProgressListener listener, HttpCallback callback) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The token from getToken is sent under the device_id key, and the map goes through
        // buildParams before reaching the request.
        params.put("device_id", getToken(context));
        MultipartRequest multipartRequest = new MultipartRequest(UPLOAD_URL, buildParams(params));
        multipartRequest.addFile(filePath, fileName, format);
        multipartRequest.setProgressListener(listener);
        multipartRequest.setCallback(callback);
        multipartRequest.start();
    }
}
