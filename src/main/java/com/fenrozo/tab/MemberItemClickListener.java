/*
 * Member list row click handler that toggles the checkbox found by R.id.checkbox in the clicked
 * row, so a tap anywhere on the row flips it.
 */
package com.fenrozo.tab;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

class MemberItemClickListener implements AdapterView.OnItemClickListener {
    final GroupManagerActivity activity;

    MemberItemClickListener(GroupManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        checkBox.toggle();
    }
}
