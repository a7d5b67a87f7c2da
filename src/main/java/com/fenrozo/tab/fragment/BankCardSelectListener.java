/*
 * Makes the tapped row of bankCardAdapter the selected card, shows its bank name and masked number
 * on the chooser text, and closes the dropdown.
 */
package com.fenrozo.tab.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.fenrozo.tab.entry.BankCardInfo;

class BankCardSelectListener implements AdapterView.OnItemClickListener {
    final GetmoneyFragment getmoneyFragment;

    BankCardSelectListener(GetmoneyFragment getmoneyFragment) {
        this.getmoneyFragment = getmoneyFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BankCardInfo bankCard = (BankCardInfo) getmoneyFragment.bankCardAdapter.getItem(position);
        getmoneyFragment.selectedCard = bankCard;
        // Uses the same masking as BankCardLoadCallback: only the last 4 characters appear when
        // the number has more than 5.
        String num = getmoneyFragment.selectedCard.card_num.length() > 5 ? "(" + getmoneyFragment.selectedCard.card_num.substring(getmoneyFragment.selectedCard.card_num.length() - 4, getmoneyFragment.selectedCard.card_num.length()) + ")" : "(" + getmoneyFragment.selectedCard.card_num + ")";
        getmoneyFragment.chooseBankText.setText(getmoneyFragment.selectedCard.bank_name + num);
        getmoneyFragment.dropdownPopup.dismiss();
    }
}
