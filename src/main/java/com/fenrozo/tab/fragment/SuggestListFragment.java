/*
 * Lists the user's suggestions in a ListView with pull-to-refresh, placed as the only page of a
 * TabViewpager that cannot be swiped. onActivityCreated builds that page and hooks up the header
 * and footer refresh listeners, each given this fragment. Every onResume requests page 1 through
 * getMySuggestList, and SuggestListCallback gets the fragment and the page index. Tapping a row
 * stores its question id in handOff and opens a SecondLevelActivity with type 25.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.adapter.SuggestAdapter;
import com.fenrozo.tab.adapter.TabPagerAdapter;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.entry.SuggestInfo;
import com.fenrozo.tab.view.PullToRefreshView;
import com.fenrozo.tab.view.TabViewpager;

import java.util.ArrayList;

public class SuggestListFragment extends TabFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	SecondLevelActivity activity;
	private ListView listView;
	SuggestAdapter adapter;
	private PullToRefreshView refreshView;
	private View listContainer;
	private TabViewpager viewPager;
	private TabPagerAdapter pagerAdapter;
	/**
	 * The page most recently requested; loadPage writes it before sending, so it can be read while
	 * that request is in flight.
	 */
	int page = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutResId(), container, false);
		bindViews(view);
		return view;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading page 1 on every resume also refreshes the list after returning from a detail
		// screen. This runs after onActivityCreated, so listView and adapter already exist.
		loadPage(1);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (SecondLevelActivity) getActivity();
		activity.setTitle(getTitle());
		// The pages are built here rather than in onCreateView because inflation and the adapter
		// use the cached activity.
		setupPages();
	}

	private void bindViews(View view) {
		viewPager = (TabViewpager) view.findViewById(R.id.af_get_advert_viewpager);
	}

	private void setupPages() {
		pagerAdapter = new TabPagerAdapter();
		viewPager.setAdapter(pagerAdapter);
		// Swiping is turned off; the single list page at index 0 is the only one shown.
		viewPager.setScrollble(false);

		listContainer = LayoutInflater.from(activity).inflate(
				R.layout.af_advert_list_layout, null);

		listView = (ListView) listContainer
				.findViewById(R.id.af_advert_list_list);
		// The adapter starts with an empty list, so the ListView shows no rows until a response
		// arrives.
		adapter = new SuggestAdapter(activity, new ArrayList<SuggestInfo>());
		listView.setAdapter(adapter);

		refreshView = (PullToRefreshView) listContainer
				.findViewById(R.id.af_advert_list_pull);

		pagerAdapter.addView2(listContainer);
		pagerAdapter.notifyDataSetChanged();
		setCurrentPage(0);

		setRefreshListeners();
	}

	public void setCurrentPage(int item) {
		viewPager.setCurrentItem(item);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	/**
	 * Ends both the header and the footer refresh states, whichever one started the load.
	 */
	final void stopRefresh() {
		refreshView.onHeaderRefreshComplete();
		refreshView.onFooterRefreshComplete();
	}

	private void setRefreshListeners() {
		refreshView.setOnHeaderRefreshListener(new SuggestRefreshListener(this));
		refreshView
				.setOnFooterRefreshListener(new SuggestLoadMoreListener(this));
		listView.setOnItemClickListener(this);
	}

	final void loadPage(int pageIndex) {
		this.page = pageIndex;
		// The page number is sent as a string, e.g. page 2 becomes "2".
		new ServerApi().getMySuggestList(activity, MyApplication.sessionId, pageIndex
				+ "", MyApplication.sessionKey, new SuggestListCallback(this,
				pageIndex));
	}

	@Override
	public String getTitle() {
		return "意见问题反馈";
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_suggestlist;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// getItem is cast to SuggestInfo, which the adapter's rows are expected to be.
		final SuggestInfo info = (SuggestInfo) adapter.getItem(position);
		// The next screen gets the question id through handOff, so it is set before that screen
		// starts.
		MyApplication.handOff = info.question_id;
		activity.startActivity(new Intent(activity,
				SecondLevelActivity.class).putExtra("com.fenrozo.fragment.type",
				25));
	}
}
