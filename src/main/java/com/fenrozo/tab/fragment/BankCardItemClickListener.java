/*
 * Closes the fragment's dropdown popup when any row is tapped, without reading the row or changing
 * selectedCard; BankCardSelectListener is the listener that selects a card.
 */
package com.fenrozo.tab.fragment;

import android.view.View;
import android.widget.AdapterView;

class BankCardItemClickListener implements AdapterView.OnItemClickListener {
    final GetmoneyFragment getmoneyFragment;

    BankCardItemClickListener(GetmoneyFragment getmoneyFragment) {
        this.getmoneyFragment = getmoneyFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        getmoneyFragment.dropdownPopup.dismiss();
    }
}
