/*
 * Handles a conversation list response for the main screen: on success the returned list is handed
 * to RemarkManager.replaceRemarks, otherwise the server message is toasted.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.ToastUtil;

import java.util.ArrayList;

class ConversationListCallback implements ResultCallback {
    final MainActivity activity;

    ConversationListCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpResult result) {
        if (result.result) {
            ArrayList conversationItems = (ArrayList) result.data;
            com.easemob.easeui.remark.RemarkManager.getInstance().replaceRemarks(conversationItems);
        } else {
            // Appending "" makes a null message show as the text "null".
            ToastUtil.show(activity, result.message + "");
        }
    }
}
