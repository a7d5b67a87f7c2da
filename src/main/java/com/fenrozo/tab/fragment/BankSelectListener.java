/*
 * Handles a tap in the bank list popup by recording the chosen card's id and name on the add-bank
 * fragment, then closing the popup.
 */
package com.fenrozo.tab.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.fenrozo.tab.entry.CardInfo;

class BankSelectListener implements AdapterView.OnItemClickListener {
    final AddBankFragment fragment;

    BankSelectListener(AddBankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        CardInfo cardInfo = (CardInfo) fragment.bankListAdapter.getItem(position);
        fragment.bankId = cardInfo.id;
        // Concatenating with "" shows the text "null" instead of throwing when name is null.
        fragment.chooseText.setText("" + cardInfo.name);
        fragment.popupWindow.dismiss();
    }
}
