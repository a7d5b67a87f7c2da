/*
 * Toggles the tapped type's selection in SearchFragment's adapter, keeps entry 0 in step with the
 * other entries, and then redraws the grid.
 */
package com.fenrozo.tab.fragment;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchFragment fragment;

    SearchItemClickListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        boolean z = fragment.typeAdapter.getType(i).isSelect;
        fragment.typeAdapter.getType(i).isSelect = !z;
        // Item 0 is "select all": it is selected only when every item is selected
        if (i != 0) {
            // The entry starts true and is cleared at the first unselected item. Example: items 1
            // and 2 are selected and item 3 is tapped on, so 0 becomes selected; tapping 3 off
            // clears 0.
            fragment.typeAdapter.getType(0).isSelect = true;
            for (int i2 = 0; i2 < fragment.typeAdapter.getCount(); i2++) {
                if (!fragment.typeAdapter.getType(i2).isSelect) {
                    fragment.typeAdapter.getType(0).isSelect = false;
                    break;
                }
            }
        } else {
            // Tapping entry 0 copies its new state to every other entry, selecting or clearing
            // them all at once.
            for (int i3 = 1; i3 < fragment.typeAdapter.getCount(); i3++) {
                fragment.typeAdapter.getType(i3).isSelect = fragment.typeAdapter.getType(0).isSelect;
            }
        }
        fragment.typeAdapter.notifyDataSetChanged();
    }
}
