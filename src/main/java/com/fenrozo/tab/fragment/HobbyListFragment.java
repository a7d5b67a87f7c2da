/*
 * Shows a list of hobbies fetched from the server's "hobby" system configuration, reloading it
 * when the fragment is first attached to its activity and again each time it is shown after being
 * hidden. HobbyLoadCallback is given this fragment and the loading dialog. markSelected flags
 * entries whose names appear in the current user's comma-separated hobby string, and
 * getSelectedIds turns the flagged entries into a comma-separated id string.
 */
package com.fenrozo.tab.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.adapter.HobbyListAdapter;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.entry.HobbyInfo;
import com.fenrozo.tab.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class HobbyListFragment extends TabFragment {

	private TextView titleText;

	private ListView listView;

	HobbyListAdapter hobbyAdapter;

	SecondLevelActivity activity;

	@Override
	public String getTitle() {
		return "爱好";
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.at_hobby_list_activity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(getLayoutResId(), null);
		bindViews(v);
		
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (SecondLevelActivity) getActivity();
		activity
				.setTitle(getTitle());
		
		// Loaded here rather than in onCreateView because activity, used by both the dialog and
		// the request, is only set a few lines above.
		loadHobbies();
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Reloads each time the fragment becomes visible again, so every return shows a fresh list
		// from the server.
		if(!hidden){
			loadHobbies();
		}
	}
	
	private void bindViews(View v) {
		titleText = (TextView) v.findViewById(R.id.at_hobby_list_txt);
		listView = (ListView) v.findViewById(R.id.at_hobby_list);
		listView.setOnItemClickListener(new HobbyItemClickListener(this));

		hobbyAdapter = new HobbyListAdapter(getActivity());

		listView.setAdapter(hobbyAdapter);
	}

	final String getSelectedIds() {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < hobbyAdapter.getCount(); i++) {
			if (hobbyAdapter.getHobby(i).isSelect) {
				builder.append(hobbyAdapter.getHobby(i).id + ",");
			}
		}

		// Drops the trailing comma: with ids 3 and 7 selected the result is "3,7"; with nothing
		// selected it is an empty string.
		if (builder.length() > 0) {
			builder.delete(builder.length() - 1, builder.length());
		}

		return builder.toString();
	}

	private void loadHobbies() {
		LoadingDialog loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();

		ServerApi serverApi = new ServerApi();
		serverApi.getSysConfig(activity, "hobby", new HobbyLoadCallback(this, loadingDialog));
	}

	void markSelected(List<HobbyInfo> hobbyList) {
		// With no user or no stored hobbies the list is left unchanged.
		if (MyApplication.currentUser == null) {
			return;
		}

		if (TextUtils.isEmpty(MyApplication.currentUser.hobby)) {
			return;
		}

		// Matches by hobby name, not id, and only ever sets isSelect to true; names are not
		// trimmed, so in "a, b" the entry " b" does not match a hobby named "b".
		String[] selectedHobbies = MyApplication.currentUser.hobby.split(",");
		List<String> selectedList = new ArrayList<String>();
		for (final String name : selectedHobbies) {
			selectedList.add(name);
		}

		for (final HobbyInfo hobby : hobbyList) {
			if (selectedList.contains(hobby.name)) {
				hobby.isSelect = true;
			}
		}
	}
}
