/*
 * Handles the reply to uploading one suggestion image. The progress indicator is hidden first. On
 * success the JSON's data.img_path is read; when it is non-empty, the local imagePath is added to
 * the grid and the server path is appended to imagePaths. A JSON error shows "上传失败", and a failed
 * request toasts its message.
 */
package com.fenrozo.tab.fragment;

import com.sdcl.net.HttpCallback;
import com.sdcl.net.RequestResult;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

import org.json.JSONObject;

class SuggestImageUploadCallback implements HttpCallback {
    final SuggestFragment suggestFragment;

    SuggestImageUploadCallback(SuggestFragment suggestFragment) {
        this.suggestFragment = suggestFragment;
    }

    @Override
    public void onUploadResult(RequestResult result) {
        Logger.info(""+result.toString());
        suggestFragment.hideProgress();
        if (result.result) {
            try {
                String userInfo = result.data.toString();
                JSONObject userObj = new JSONObject(userInfo);
                JSONObject body = null;
                if (!userObj.isNull("data")) {
                    body = userObj.getJSONObject("data");
                    String img = "";
                    if (!body.isNull("img_path")) {
                        img = body.getString("img_path");
                    }
                    if(!img.equals("")) {
                        // The grid shows the local file while imagePaths keeps server paths. The
                        // two lists grow together, and only when the server returned a path.
                        suggestFragment.imageAdapter.addImage(suggestFragment.imagePath);
                        suggestFragment.imagePaths.add(img);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show(suggestFragment.activity, "上传失败");
            }
        } else {
            ToastUtil.show(suggestFragment.activity, ""+result.message);
        }
    }
}
