/*
 * Shows the merchant list tab inside MainActivity. onActivityCreated registers a receiver for the
 * refresh action, builds a pager with a single page that cannot be swiped, and requests page 1.
 * That page holds a pull-to-refresh list, whose header and footer listeners are given this
 * fragment. loadData picks either the plain request or the area request based on the activity's
 * street and longitude values; both paths record currentPage first. Tapping a row stores the
 * merchant id in MyApplication.handOff and opens the detail screen, where SellerDetailFragment
 * reads it. Showing the fragment again schedules a refresh 500 ms later, and onDestroy unregisters
 * the receiver.
 */
package com.fenrozo.tab.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenrozo.tab.MainActivity;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.adapter.SellerAdapter;
import com.fenrozo.tab.adapter.TabPagerAdapter;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.entry.SellerInfo;
import com.fenrozo.tab.view.PullToRefreshView;
import com.fenrozo.tab.view.TabViewpager;

public class SellerFragment extends TabFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	private LinearLayout sellerLayout1, sellerLayout2, sellerLayout3;

	private TabViewpager viewPager;
	private TabPagerAdapter pagerAdapter;
	private View listContainer;
	private ListView listView;
	private PullToRefreshView refreshView;
	SellerAdapter sellerAdapter;
	/**
	 * This is the page last requested. It is set before the request is sent, so loadData(3) makes
	 * it 3 at once, whether or not the reply arrives.
	 */
	int currentPage = 1;

	MainActivity mainActivity;
	/**
	 * The receiver is created with the fragment. It is registered in onActivityCreated and
	 * unregistered in onDestroy on the same mainActivity, so those two calls must stay paired.
	 */
	private BroadcastReceiver receiver = new SellerRefreshReceiver(this);
	/**
	 * SearchFragment broadcasts this action on confirm so that this list is refreshed.
	 */
	public static final String ACTION_REFRESH_SELLER = "action_recvSeller";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(getLayoutResId(), container, false);
		initViews(v);
		return v;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			// The Handler is created on the calling thread's looper and runs the refresh task
			// after 500 ms.
			new Handler().postDelayed(new SellerRefreshTask(this), 500);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mainActivity.unregisterReceiver(receiver);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mainActivity = (MainActivity) getActivity();
		// The fragment must be hosted by MainActivity: the cast, the receiver and every request go
		// through it.
		mainActivity.registerReceiver(receiver, new IntentFilter(ACTION_REFRESH_SELLER));
		setupPager();
		// The first load always uses the plain request, whatever street and longitude hold.
		requestSellers(1);
	}

	private void initViews(View v) {
		sellerLayout1 = (LinearLayout) v.findViewById(R.id.ll_seller1);
		sellerLayout2 = (LinearLayout) v.findViewById(R.id.ll_seller2);
		sellerLayout3 = (LinearLayout) v.findViewById(R.id.ll_seller3);
		viewPager = (TabViewpager) v.findViewById(R.id.af_get_advert_viewpager);
		sellerLayout1.setOnClickListener(this);
		sellerLayout2.setOnClickListener(this);
		sellerLayout3.setOnClickListener(this);
	}

	private void setupPager() {
		pagerAdapter = new TabPagerAdapter();
		viewPager.setAdapter(pagerAdapter);
		// Swiping is turned off, so the page changes only through selectPage.
		viewPager.setScrollble(false);

		// The list page is inflated with no parent; the pager adapter holds it once addView2 runs.
		listContainer = LayoutInflater.from(mainActivity).inflate(R.layout.af_advert_list_layout, null);
		listView = (ListView) listContainer.findViewById(R.id.af_advert_list_list);
		sellerAdapter = new SellerAdapter(mainActivity);
		listView.setAdapter(sellerAdapter);
		refreshView = (PullToRefreshView) listContainer.findViewById(R.id.af_advert_list_pull);

		// add pager
		pagerAdapter.addView2(listContainer);
		pagerAdapter.notifyDataSetChanged();
		// Index 0 is the only page added above.
		selectPage(0);
		bindListeners();
	}

	public void selectPage(int i) {
		viewPager.setCurrentItem(i);
	}

	/**
	 * Both the header and the footer are completed, because this method is not told which of them
	 * started the load.
	 */
	final void finishRefresh() {
		refreshView.onHeaderRefreshComplete();
		refreshView.onFooterRefreshComplete();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_seller1:
			mainActivity.startActivity(new Intent(mainActivity, SecondLevelActivity.class).putExtra("com.fenrozo.fragment.type",
					9));
			break;
		case R.id.ll_seller3:
			mainActivity.startActivity(new Intent(mainActivity, SecondLevelActivity.class).putExtra("com.fenrozo.fragment.type",
					10));
			break;
		}
	}

	private void bindListeners() {
		listView.setOnItemClickListener(this);
		refreshView.setOnHeaderRefreshListener(new SellerPullRefreshListener(this));
		refreshView.setOnFooterRefreshListener(new SellerLoadMoreListener(this));
	}

	final void loadData(int i) {
		// The plain request is used only when street and longitude are both empty. For example,
		// street "" with longitude "120.1" takes the area request. Both fields must be non-null.
		if (mainActivity.street.equals("") && mainActivity.longitude.equals("")) {
			requestSellers(i);
		} else {
			requestFilteredSellers(i);
		}
	}

	private void requestSellers(int i) {
		this.currentPage = i;
		ServerApi api = new ServerApi();
		// The plain request sends "0" for its two filter arguments plus the session key. Its
		// callback differs from the area request's SellerListAppendCallback, and each is given the
		// page number.
		api.getMerchantList(mainActivity, MyApplication.sessionId, "" + i, "0", "0", MyApplication.sessionKey, new SellerListCallback(this,
				i));
	}

	private void requestFilteredSellers(int i) {
		this.currentPage = i;
		ServerApi api = new ServerApi();
		// The area request passes street and longitude as the filter values and no session key.
		api.getMerchantListByArea(mainActivity, MyApplication.sessionId, "" + i, mainActivity.street, mainActivity.longitude, new SellerListAppendCallback(this, i));
	}

	@Override
	public String getTitle() {
		return "商家";
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_seller;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list position is used directly as the adapter index; the handoff is consumed once by
		// the detail screen.
		SellerInfo sellerInfo = (SellerInfo) sellerAdapter.getItem(position);
		MyApplication.handOff = sellerInfo.merchant_id;
		mainActivity.startActivity(new Intent(mainActivity, SecondLevelActivity.class).putExtra("com.fenrozo.fragment.type",
				11));
	}
}
