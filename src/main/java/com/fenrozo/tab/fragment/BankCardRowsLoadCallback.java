/*
 * Fills the fragment's card container from a card-list reply. The loading dialog is dismissed
 * before anything else. On success the container is cleared and one row per card is added through
 * BankCardFragment.callAddCardItem, in list order. On failure the server message is toasted unless
 * isRetryableError accepts the code.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.entry.BankCardInfo;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

import java.util.ArrayList;

class BankCardRowsLoadCallback implements ResultCallback {
    final BankCardFragment fragment;
    final LoadingDialog dialog;

    BankCardRowsLoadCallback(BankCardFragment fragment, LoadingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResult(HttpResult result) {
        this.dialog.dismiss();
        if (result.result) {
            try {
                // The cast is unchecked; if data holds another type, the exception is caught below
                // and only printed, and the container keeps its old rows.
                ArrayList<BankCardInfo> cardList = (ArrayList) result.data;
                if (cardList != null) {
                    if (cardList.size() > 0) {
                        Logger.info("" + cardList.toString());
                        this.fragment.haveCardLinear.removeAllViews();
                        for (int i = 0; i < cardList.size(); i++) {
                            BankCardFragment.callAddCardItem(this.fragment, cardList.get(i));
                        }
                        return;
                    }
                    // An empty list still clears the container, so rows of deleted cards
                    // disappear; a null list leaves the current rows untouched.
                    this.fragment.haveCardLinear.removeAllViews();
                    return;
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        if (!MyApplication.isRetryableError(result.code)) {
            ToastUtil.show(this.fragment.activity, "" + result.message);
        }
    }
}
