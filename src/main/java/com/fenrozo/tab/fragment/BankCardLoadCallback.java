/*
 * Fills the withdrawal screen's card picker from a card list reply. The first card becomes the
 * selected card, its label is shown, and the adapter's rows are replaced by the whole list. An
 * empty list, a parse error or a failed reply opens the bind page, but only while bindAttempts is
 * 0.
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

class BankCardLoadCallback implements ResultCallback {
    final GetmoneyFragment getmoneyFragment;
    final LoadingDialog loadingDialog;

    BankCardLoadCallback(GetmoneyFragment getmoneyFragment, LoadingDialog loadingDialog) {
        this.getmoneyFragment = getmoneyFragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResult(HttpResult httpResult) {
        loadingDialog.dismiss();
        if (httpResult.result) {
            try {
                ArrayList cardList = (ArrayList) httpResult.data;
                if (cardList != null && cardList.size() > 0) {
                    Logger.info("" + cardList.toString());
                    // Index 0 is taken, so the server's order decides which card is preselected.
                    getmoneyFragment.selectedCard = (BankCardInfo) cardList.get(0);
                    // A number longer than 5 characters shows only its last 4, e.g.
                    // 6222001234567890 gives (7890); a number of 5 or fewer characters shows
                    // whole, e.g. 12345 gives (12345).
                    String num = getmoneyFragment.selectedCard.card_num.length() > 5 ? "(" + getmoneyFragment.selectedCard.card_num.substring(getmoneyFragment.selectedCard.card_num.length() - 4, getmoneyFragment.selectedCard.card_num.length()) + ")" : "(" + getmoneyFragment.selectedCard.card_num + ")";
                    getmoneyFragment.chooseBankText.setText(getmoneyFragment.selectedCard.bank_name + num);
                    getmoneyFragment.bankCardAdapter.clear();
                    getmoneyFragment.bankCardAdapter.addCards(cardList);
                    getmoneyFragment.bankCardAdapter.notifyDataSetChanged();
                } else {
                    // Each of the three fallbacks checks bindAttempts == 0, so none of them opens
                    // the bind page once the count is non-zero.
                    if (getmoneyFragment.bindAttempts == 0) {
                        getmoneyFragment.openBindPage();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (getmoneyFragment.bindAttempts == 0) {
                    getmoneyFragment.openBindPage();
                }
            }
        } else {
            if (!MyApplication.isRetryableError(httpResult.code)) {
                ToastUtil.show(getmoneyFragment.activity, "" + httpResult.message);
            }
            if (getmoneyFragment.bindAttempts == 0) {
                getmoneyFragment.openBindPage();
            }
        }

    }
}
