/*
 * Select-all checkbox handler that writes its new checked state into every slot of the owner
 * adapter's checkedStates array, then redraws the list.
 */
package com.fenrozo.tab;

import android.widget.CompoundButton;

class SelectAllListener implements CompoundButton.OnCheckedChangeListener {
    final GroupManagerActivity activity;

    SelectAllListener(GroupManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        for (int i = 0, len = activity.ownerAdapter.checkedStates.length; i < len; i++) {
            activity.ownerAdapter.checkedStates[i] = isChecked;
        }
        activity.ownerAdapter.notifyDataSetChanged();
    }
}
