/*
 * Closes the fragment's popup window as soon as any row of its list is tapped; the tapped
 * position, id and view are ignored.
 */
package com.fenrozo.tab.fragment;

import android.view.View;
import android.widget.AdapterView;

class BankItemClickListener implements AdapterView.OnItemClickListener {
    final AddBankFragment addBankFragment;
    BankItemClickListener(AddBankFragment addBankFragment){
        this.addBankFragment=addBankFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        addBankFragment.popupWindow.dismiss();
    }
}
