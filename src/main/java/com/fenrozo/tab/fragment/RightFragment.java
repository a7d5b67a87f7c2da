/*
 * Shows one fixed layout and nothing else: onCreateView inflates it with no parent, and the
 * fragment keeps no state and sets no listeners.
 */
package com.fenrozo.tab.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrozo.tab.R;

public class RightFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.right_fragment_layout, null);
	}

}
