/*
 * Click handler bound to one BankCardInfo: a click places that card in the shared handOff slot and
 * opens the fragment's add-card screen.
 */
package com.fenrozo.tab.fragment;

import android.view.View;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.entry.BankCardInfo;

class BankCardClickListener implements View.OnClickListener {
	final BankCardFragment fragment;
	final BankCardInfo info;

	BankCardClickListener(BankCardFragment fragment, BankCardInfo info) {
		this.fragment = fragment;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		// handOff holds this card before openAddCard runs.
		MyApplication.handOff = info;

		fragment.openAddCard();
	}
}
