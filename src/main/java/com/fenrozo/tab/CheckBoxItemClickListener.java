/*
 * Makes a click anywhere on a list row flip that row's checkbox.
 */
package com.fenrozo.tab;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

class CheckBoxItemClickListener implements AdapterView.OnItemClickListener {
    final CreateGroupActivity activity;

    CheckBoxItemClickListener(CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row view must contain a CheckBox with id checkbox; otherwise the cast or the toggle
        // call throws.
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        checkBox.toggle();

    }
}
