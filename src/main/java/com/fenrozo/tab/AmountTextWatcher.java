/*
 * Forwards every edit of the watched text to SendRedEnvelopeActivity.updateTotalAmount, so the
 * total is recomputed as the user types. Only onTextChanged does anything; the before and after
 * hooks are empty.
 */
package com.fenrozo.tab;

import android.text.Editable;
import android.text.TextWatcher;

/*
 * 文本改变监听 用于更新总金额
 */
class AmountTextWatcher implements TextWatcher {
    final SendRedEnvelopeActivity activity;

    AmountTextWatcher(SendRedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.updateTotalAmount();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
