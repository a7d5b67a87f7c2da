/*
 * When the attached field gains focus, it removes the name, phone, email and money fields from the
 * layout. Losing focus restores nothing here; the layout listener shows them again once the
 * keyboard closes.
 */
package com.fenrozo.tab.fragment;

import android.view.View;

class OpenAdvertFullFocusListener implements View.OnFocusChangeListener {
    final OpenAdvertFragment fragment;

    OpenAdvertFullFocusListener(OpenAdvertFragment openAdvertFragment) {
        this.fragment = openAdvertFragment;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        if (z) {
            this.fragment.nameEdit.setVisibility(8);
            this.fragment.phoneEdit.setVisibility(8);
            this.fragment.emailEdit.setVisibility(8);
            this.fragment.moneyEdit.setVisibility(8);
        }
    }
}
