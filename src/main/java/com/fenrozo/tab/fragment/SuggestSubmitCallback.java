/*
 * Handles the reply to submitting a suggestion. The progress indicator is hidden first. A success
 * whose JSON holds a data array shows "上传成功", clears the text, the images and the type choice,
 * then finishes the activity. A success without that array does nothing, and failures toast unless
 * the code is retryable.
 */
package com.fenrozo.tab.fragment;

import android.widget.Toast;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

class SuggestSubmitCallback implements ResultCallback {
    final SuggestFragment suggestFragment;

    SuggestSubmitCallback(SuggestFragment suggestFragment) {
        this.suggestFragment = suggestFragment;
    }

    @Override
    public void onResult(HttpResult result) {
        suggestFragment.hideProgress();
        if (result.result) {
            Logger.debug(""+result.data.toString());
            if( JsonUtil.hasArrayData(result.data.toString(), "data")){
                Logger.info("" + result.data.toString());
                Toast.makeText(suggestFragment.activity, "上传成功", Toast.LENGTH_LONG).show();
                suggestFragment.questionEdit.setText("");
                suggestFragment.imageAdapter.clearImages();
                suggestFragment.typeAdapter.setSelected(0);
                // Finishing comes last, so the form is reset before the screen closes.
                suggestFragment.activity.finish();
            }
        } else {
            if(!MyApplication.isRetryableError(result.code))
                ToastUtil.show(suggestFragment.activity, ""+result.message);
        }
    }
}
