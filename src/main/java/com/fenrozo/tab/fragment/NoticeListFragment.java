/*
 * Shows the paged list of system notices. The list and its pull-to-refresh view live in an
 * inflated layout that is the only page of a TabViewpager with swiping turned off. Each resume
 * loads page 1; the header and footer refresh listeners, which are separate classes, call
 * loadPage, and NoticeListCallback receives the data with the dialog and the page number. A tapped
 * notice's id goes into MyApplication.handOff before detail page type 1 starts.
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
import com.fenrozo.tab.adapter.NoticeAdapter;
import com.fenrozo.tab.adapter.TabPagerAdapter;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.entry.NoticeInfo;
import com.fenrozo.tab.util.LoadingDialog;
import com.fenrozo.tab.view.PullToRefreshView;
import com.fenrozo.tab.view.TabViewpager;

/**
 * 系统消息列表
 * 
 */
public class NoticeListFragment extends TabFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {
SecondLevelActivity activity;
	private TabPagerAdapter pagerAdapter;
	private TabViewpager viewPager;
	private View listHeaderView;
	private ListView listView;
	NoticeAdapter adapter;
	private PullToRefreshView refreshView;
	/**
	 * The page most recently requested; loadPage sets it before the call goes out.
	 */
	int page=1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutResId(), container, false);
		initViews(view);
		return view;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every return to this page, so the list always starts again from page 1.
		loadPage(1);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (SecondLevelActivity) getActivity();
		activity.setTitle(getTitle());
		setupViews();
	}

	private void initViews(View view) {
		viewPager=(TabViewpager)view.findViewById(R.id.af_get_advert_viewpager);
	}

	/**
	 * Runs from onActivityCreated because inflating the list layout and making NoticeAdapter need
	 * the host activity; viewPager was already found in onCreateView.
	 */
	private void setupViews() {

		pagerAdapter = new TabPagerAdapter();
		viewPager.setAdapter(pagerAdapter);
		viewPager.setScrollble(false);
		listHeaderView = LayoutInflater.from(activity).inflate(
				R.layout.af_advert_list_layout, null);
		listView = (ListView) listHeaderView
				.findViewById(R.id.af_advert_list_list);
		adapter = new NoticeAdapter(activity);
		listView.setAdapter(adapter);
		refreshView = (PullToRefreshView) listHeaderView
				.findViewById(R.id.af_advert_list_pull);
		pagerAdapter.addView2(listHeaderView);
		pagerAdapter.notifyDataSetChanged();
		setCurrentPage(0);
		bindListeners();
	}

	public void setCurrentPage(int flag) {
		viewPager.setCurrentItem(flag);
	}

	/**
	 * Ends both the pull-down and pull-up indicators, whichever one started the load.
	 */
	final void finishRefresh() {
		refreshView.onHeaderRefreshComplete();
		refreshView.onFooterRefreshComplete();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	protected int getLayoutResId() {
		return R.layout.fragment_noticelist;
	}

	@Override
	public String getTitle() {
		return "系统消息";
	}

	private void bindListeners() {
		listView.setOnItemClickListener(this);
		refreshView
				.setOnHeaderRefreshListener(new NoticeListHeaderRefreshListener(
						this));
		refreshView
				.setOnFooterRefreshListener(new NoticeListFooterRefreshListener(
						this));
	}

	final void loadPage(int _page){
		// Each call shows its own dialog and hands it to the callback; for example loadPage(2)
		// sets page to 2 and sends "2" as the page parameter.
		page=_page;
		ServerApi api=new ServerApi();
		LoadingDialog dialog=new LoadingDialog(activity);
		dialog.show();
		api.getNoticeList(activity, MyApplication.sessionId, ""+_page, MyApplication.sessionKey, new NoticeListCallback(this,dialog,_page));
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// No header is added to listView, so position maps straight to the adapter item. The id is
		// passed in handOff and cleared by NoticeDetailFragment.onResume; type 1 opens that
		// page.
		MyApplication.handOff = ((NoticeInfo)adapter.getItem(position)).notice_id;
		activity.startActivity(
					new Intent(activity, SecondLevelActivity.class).putExtra(
							"com.fenrozo.fragment.type", 1));
	}


}
