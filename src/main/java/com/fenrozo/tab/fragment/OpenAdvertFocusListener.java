/*
 * When the attached field gains focus, it removes the name, phone and email fields from the
 * layout. Losing focus changes nothing here; OpenAdvertLayoutListener shows them again once the
 * keyboard closes.
 */
package com.fenrozo.tab.fragment;

import android.view.View;

class OpenAdvertFocusListener implements View.OnFocusChangeListener {
    final OpenAdvertFragment fragment;

    OpenAdvertFocusListener(OpenAdvertFragment openAdvertFragment) {
        this.fragment = openAdvertFragment;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        if (z) {
            this.fragment.nameEdit.setVisibility(8);
            this.fragment.phoneEdit.setVisibility(8);
            this.fragment.emailEdit.setVisibility(8);
        }
    }
}
