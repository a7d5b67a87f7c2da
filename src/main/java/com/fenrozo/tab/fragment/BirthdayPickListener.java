/*
 * Copies the date chosen in the fragment's birthday dialog into its label and sends the same text
 * to updateUserField under field code 2.
 */
package com.fenrozo.tab.fragment;

import android.content.DialogInterface;
import android.widget.DatePicker;

class BirthdayPickListener implements DialogInterface.OnClickListener {
    final UserHomeFragment fragment;

    BirthdayPickListener(UserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DatePicker picker = fragment.birthdayDialog.getDatePicker();
        int year = picker.getYear();
        int month = picker.getMonth();
        int day = picker.getDayOfMonth();
        // getMonth is zero-based, hence the +1, and there is no zero padding, so 5 January 1990
        // becomes "1990-1-5".
        fragment.birthdayTxt.setText(year + "-" + (month + 1) + "-" + day);
        fragment.updateUserField(2, year + "-" + (month + 1) + "-" + day);
    }
}
