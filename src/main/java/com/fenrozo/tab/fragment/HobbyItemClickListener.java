/*
 * Toggles the selected flag of the tapped hobby, redraws the list and publishes the current
 * selection to MyApplication.handOff.
 */
package com.fenrozo.tab.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.fenrozo.tab.MyApplication;

class HobbyItemClickListener implements AdapterView.OnItemClickListener {
    final HobbyListFragment hobbyFragment;

    HobbyItemClickListener(HobbyListFragment hobbyFragment) {
        this.hobbyFragment = hobbyFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position at or past getCount is ignored; with 5 rows, position 5 changes nothing.
        if (hobbyFragment.hobbyAdapter.getCount() > 0 && position < hobbyFragment.hobbyAdapter.getCount()) {
            boolean isSelect = hobbyFragment.hobbyAdapter.getHobby(position).isSelect;
            hobbyFragment.hobbyAdapter.getHobby(position).isSelect = !isSelect;
            hobbyFragment.hobbyAdapter.notifyDataSetChanged();
            // handOff is replaced with the full current selection after every toggle.
            MyApplication.handOff = hobbyFragment.getSelectedIds();
        }
    }
}
