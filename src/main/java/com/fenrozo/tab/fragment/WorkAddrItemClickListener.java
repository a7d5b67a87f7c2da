/*
 * Runs a two-level work-address picker in one list. The first tap picks a top-level workList
 * entry, shows its name and swaps the adapter to that entry's childs. The second tap appends the
 * child's name, places the child id in MyApplication.handOff and finishes the activity. A
 * selectedIndex of -1 means no parent has been chosen yet.
 */
package com.fenrozo.tab.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.adapter.AddressAdapter;

import java.util.ArrayList;

class WorkAddrItemClickListener implements AdapterView.OnItemClickListener {
	final WorkAddrFragment fragment;

	WorkAddrItemClickListener(WorkAddrFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// selectedIndex has to be -1 before the first tap, because this listener never resets it.
		if (fragment.selectedIndex == -1) {
			// position indexes workList here because WorkAddrDataCallback adds the rows in
			// workList order.
			fragment.selectedIndex = position;
			fragment.selectedText.setText("" + fragment.workList.get(position).work);

			ArrayList<AddressAdapter.AddressItem> addresses = new ArrayList<AddressAdapter.AddressItem>();
			// A parent with an empty childs list leaves the list blank, so no second tap can
			// happen.
			for (int i = 0; i < fragment.workList.get(position).childs.size(); i++) {
				addresses.add(new AddressAdapter.AddressItem(fragment.workList.get(position).childs.get(i).id, fragment.workList.get(position).childs.get(i).work));
			}
			fragment.adapter.clearAddresses();
			fragment.adapter.addAddresses(addresses);
			fragment.adapter.notifyDataSetChanged();
		} else {
			// Here position indexes the selected parent's children, so "Parent" plus "Child" gives
			// "Parent/Child". The child id goes out through MyApplication.handOff.
			fragment.selectedText.append("/" + fragment.workList.get(fragment.selectedIndex).childs.get(position).work);
			MyApplication.handOff = fragment.workList.get(fragment.selectedIndex).childs.get(position).id;

			// The activity closes only after handOff is set.
			fragment.activity.finish();
		}
	}
}
