/*
 * Handles an image upload response. On success it reads data.img_path from the returned JSON and,
 * if present, saves it through updateUserField with field code 6. On failure it shows the message.
 */
package com.fenrozo.tab.fragment;

import com.sdcl.net.HttpCallback;
import com.sdcl.net.RequestResult;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

import org.json.JSONObject;

class UploadCallback implements HttpCallback {
    final UserHomeFragment fragment;

    UploadCallback(UserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUploadResult(RequestResult result) {
        Logger.debug("" + result.toString());
        if (result.result) {
            try {
                // result.data is parsed as JSON. Parse errors are logged and shown as an upload failure.
                JSONObject object = new JSONObject(result.data.toString());
                // A missing or null "data" key ends quietly, with no update and no toast.
                if (!object.isNull("data")) {
                    JSONObject dataObj = object.getJSONObject("data");
                    // A missing or null img_path becomes "", so {"data":{"img_path":null}} makes
                    // no update, while {"data":{"img_path":"a.jpg"}} saves "a.jpg".
                    String imagePath = dataObj.isNull("img_path") ? "" : dataObj
                            .getString("img_path");
                    if (!imagePath.equals("")) {
                        fragment.updateUserField(6, imagePath);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show(fragment.activity, "上传失败");
            }
        } else {
            ToastUtil.show(fragment.activity, "" + result.message);
        }
    }
}
