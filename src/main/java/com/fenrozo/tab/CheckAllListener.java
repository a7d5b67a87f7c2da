/*
 * Sets every entry of the member adapter's checked-state array to the new state of a check-all
 * toggle, then asks the adapter to redraw.
 */
package com.fenrozo.tab;

import android.widget.CompoundButton;

class CheckAllListener implements CompoundButton.OnCheckedChangeListener {
    final CreateGroupActivity activity;

    CheckAllListener(CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean z) {
        int length = activity.memberAdapter.checkedStates.length;
        int index = 0;
        while (index < length) {
            activity.memberAdapter.checkedStates[index] = z;
            index++;
        }
        // Without this the list keeps showing the old checkbox states.
        activity.memberAdapter.notifyDataSetChanged();
    }
}
