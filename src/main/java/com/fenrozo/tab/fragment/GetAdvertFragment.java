/*
 * Hosts the advert centre as three non-swipeable pager pages, each a pull-to-refresh list. Page 0
 * lists adverts (filtered by the host's city and district when either is set), page 1 lists the
 * user's own adverts, and page 2 lists collected adverts. Header and footer listeners call the
 * fetch methods with page numbers, and each fetch stores its page in firstPageNo, secondPageNo or
 * thirdPageNo before the request. selectTab switches the page and, once pagerReady is set, loads
 * page 1 of an empty list. A receiver for ACTION_COLLECTION is registered in onActivityCreated and
 * unregistered in onDestroy.
 */
package com.fenrozo.tab.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenrozo.tab.MainActivity;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.adapter.AdvertAdapter;
import com.fenrozo.tab.adapter.MyAdvertAdapter;
import com.fenrozo.tab.adapter.TabPagerAdapter;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.view.PullToRefreshView;
import com.fenrozo.tab.view.TabViewpager;

public class GetAdvertFragment extends TabFragment implements
		View.OnClickListener {

	/**
	 * Broadcast action that collectionReceiver is registered for.
	 */
	public final static String ACTION_COLLECTION = "action_collection";
	public final static String EXTRA_READ = "extra_read";

	/**
	 * Index of the shown page, 0 to 2, as set by selectTab.
	 */
	public int currentTab;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(getLayoutResId(), container, false);
		bindViews(rootView);

		return rootView;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

		if (!hidden) {
			// Each time the fragment is shown, AdvertEmptyCheckTask is posted to run 500 ms later
			// on the main looper.
			new Handler().postDelayed(new AdvertEmptyCheckTask(this), 500);
		}
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.at_getadvert_fragment;
	}

	/**
	 * 用于判断第一次进入或数据被清除后再次进入时会自动加载数据
	 */
	boolean pagerReady;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// mainActivity is assigned first because the delayed task and the receiver registration
		// both depend on it.
		mainActivity = (MainActivity) getActivity();

		new Handler().postDelayed(new AdvertRefreshTask(this), 500);

		super.onActivityCreated(savedInstanceState);
		// 广播注册
		mainActivity.registerReceiver(collectionReceiver, new IntentFilter(
				ACTION_COLLECTION));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 取消注册广播
		mainActivity.unregisterReceiver(collectionReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The Umeng page start here is paired with the page end in onPause under the same page
		// name.
		com.umeng.analytics.MobclickAgent.onPageStart("GetAdvertFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("GetAdvertFragment");
	}

	private void bindViews(View view) {
		viewPager = (TabViewpager) view
				.findViewById(R.id.af_get_advert_viewpager);
	}

	AdvertAdapter firstAdapter;
	MyAdvertAdapter secondAdapter;
	AdvertAdapter thirdAdapter;

	private TabViewpager viewPager;
	private TabPagerAdapter pagerAdapter;
	private View firstPage;
	private ListView firstList;
	private PullToRefreshView firstRefresh;
	private View secondPage;
	private ListView secondList;
	private PullToRefreshView secondRefresh;
	private View thirdPage;
	private ListView thirdList;
	private PullToRefreshView thirdRefresh;
	MainActivity mainActivity;

	int firstPageNo = 1;// 用于记录第一页的数据所在页数
	int secondPageNo = 1;
	int thirdPageNo = 1;

	/**
	 * Needs viewPager from bindViews and a non-null mainActivity. The three pages inflate the same
	 * layout, but each findViewById searches only its own page, so the shared ids do not clash.
	 */
	final void initPages() {
		pagerAdapter = new TabPagerAdapter();
		viewPager.setAdapter(pagerAdapter);
		viewPager.setScrollble(false);

		// 第一页
		firstPage = LayoutInflater.from(mainActivity).inflate(
				R.layout.af_advert_list_layout, null);
		firstList = (ListView) firstPage
				.findViewById(R.id.af_advert_list_list);
		firstList.setDividerHeight(0);
		firstAdapter = new AdvertAdapter(mainActivity);
		firstList.setAdapter(firstAdapter);

		firstRefresh = (PullToRefreshView) firstPage
				.findViewById(R.id.af_advert_list_pull);

		// 第二页
		secondPage = LayoutInflater.from(mainActivity).inflate(
				R.layout.af_advert_list_layout, null);
		secondList = (ListView) secondPage
				.findViewById(R.id.af_advert_list_list);
		secondList.setDividerHeight(0);
		secondAdapter = new MyAdvertAdapter(
				mainActivity);
		secondList.setAdapter(secondAdapter);
		secondRefresh = (PullToRefreshView) secondPage
				.findViewById(R.id.af_advert_list_pull);

		// 第三页
		thirdPage = LayoutInflater.from(mainActivity).inflate(
				R.layout.af_advert_list_layout, null);
		thirdList = (ListView) thirdPage
				.findViewById(R.id.af_advert_list_list);
		thirdList.setDividerHeight(0);
		thirdAdapter = new AdvertAdapter(mainActivity);
		thirdList.setAdapter(thirdAdapter);
		thirdRefresh = (PullToRefreshView) thirdPage
				.findViewById(R.id.af_advert_list_pull);

		// The order of addView2 calls fixes the tab indexes that selectTab and the fetch methods
		// use: 0 for the list, 1 for own adverts, 2 for collections.
		pagerAdapter.addView2(firstPage);
		pagerAdapter.addView2(secondPage);
		pagerAdapter.addView2(thirdPage);

		pagerAdapter.notifyDataSetChanged();
		selectTab(0);

		bindRefreshListeners();
	}

	private BroadcastReceiver collectionReceiver = new AdvertRefreshReceiver(this);

	/**
	 * Both header and footer are completed, so whichever of the two refreshes was running stops
	 * its indicator.
	 */
	final void finishFirstRefresh() {
		firstRefresh.onHeaderRefreshComplete();
		firstRefresh.onFooterRefreshComplete();
	}

	final void finishSecondRefresh() {
		secondRefresh.onHeaderRefreshComplete();
		secondRefresh.onFooterRefreshComplete();
	}

	final void finishThirdRefresh() {
		thirdRefresh.onHeaderRefreshComplete();
		thirdRefresh.onFooterRefreshComplete();
	}

	private void bindRefreshListeners() {
		firstRefresh
				.setOnHeaderRefreshListener(new AdvertFirstPageRefreshListener(this));
		firstRefresh
				.setOnFooterRefreshListener(new AdvertNextPageLoadListener(this));

		secondRefresh
				.setOnHeaderRefreshListener(new AdvertSecondListRefreshListener(this));
		secondRefresh
				.setOnFooterRefreshListener(new AdvertSecondListLoadListener(this));

		thirdRefresh
				.setOnHeaderRefreshListener(new AdvertThirdListRefreshListener(this));
		thirdRefresh
				.setOnFooterRefreshListener(new AdvertThirdListLoadListener(this));
	}

	/**
	 * Only when both city and district are empty is the unfiltered list used. For example, a city
	 * of "X" with an empty district goes to searchAd.
	 */
	final void loadFirstPage(int page) {
		if (mainActivity.city.equals("") && mainActivity.district.equals("")) {
			fetchFirstPage(page);
		} else {
			fetchFilteredPage(page);
		}

	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	final void fetchAdvertConfig() {

		new ServerApi().getUnreadNum(mainActivity,
				MyApplication.sessionId, new AdvertCountCallback(this));
	}

	/**
	 * 指定界面
	 */
	public void selectTab(int tab) {
		currentTab = tab;
		viewPager.setCurrentItem(tab);

		// Before pagerReady is set, selecting a tab only moves the pager and fetches nothing.
		if (pagerReady) {
			if (tab == 0) {
				if (firstAdapter != null) {
					if (firstAdapter.getCount() <= 0) {
						loadFirstPage(1);
					}
				}
			}

			if (tab == 1) {
				if (secondAdapter != null) {
					if (secondAdapter.getCount() <= 0) {
						fetchSecondPage(1);
					}
				}
			}

			if (tab == 2) {
				if (thirdAdapter != null) {
					if (thirdAdapter.getCount() <= 0) {
						fetchThirdPage(1);
					}
				}
			}
		}
	}

	@Override
	public String getTitle() {
		return "广告中心";
	}

	final void fetchSecondPage(int page) {
		// The page number is recorded before the request, and the same number is also passed to
		// the callback.
		secondPageNo = page;
		new ServerApi().getMyAd(mainActivity,
				MyApplication.sessionId, page + "",
				MyApplication.sessionKey, new AdvertPageCallback(this,
						page));

	}

	final void fetchThirdPage(int page) {
		thirdPageNo = page;
		new ServerApi().getAdCollectList(mainActivity,
				MyApplication.sessionId, page + "",
				MyApplication.sessionKey, new AdvertListCallback(this, page));

	}

	final void fetchFirstPage(int page) {
		firstPageNo = page;
		new ServerApi().getAdList(mainActivity,
				MyApplication.sessionId, page + "",
				MyApplication.sessionKey, new AdvertFirstListCallback(
						this, page));
	}

	private void fetchFilteredPage(int page) {
		// Filtered results share firstPageNo because they are shown in the first page's list.
		firstPageNo = page;
		new ServerApi().searchAd(mainActivity,
				MyApplication.sessionId, page + "", mainActivity.city,
				mainActivity.district, new AdvertListNoEmptyCallback(this,
						page));
	}
}
