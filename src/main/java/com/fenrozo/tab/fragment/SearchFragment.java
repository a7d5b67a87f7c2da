/*
 * Lets the user pick categories and an area to filter either advert or merchant search, then
 * broadcasts the choice. The kind of search comes from an extra on the hosting activity's intent.
 * loadFilterData maps that kind to a category key and an area key and sends two getSysConfig
 * requests, whose callbacks receive this fragment. Area rows are handled here by moving the city
 * adapter's selection, while category taps go to SearchItemClickListener. On confirm, a search
 * broadcast carries the kind, the selected category ids and the area id; a seller-refresh
 * broadcast follows and the activity finishes.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.adapter.CityAdapter;
import com.fenrozo.tab.adapter.TypeAdapter;
import com.fenrozo.tab.api.ServerApi;

public class SearchFragment extends TabFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	GridView typeGrid;
	ListView cityList;

	private TextView confirmText;

	/**
	 * These adapters are package-visible and are not created in this class; confirm waits for
	 * typeAdapter to be set, and onItemClick uses cityAdapter.
	 */
	CityAdapter cityAdapter;
	TypeAdapter typeAdapter;

	private SecondLevelActivity activity;

	/**
	 * Null until loadFilterData reads the intent extra; both loading and confirm compare it
	 * against the two kind strings.
	 */
	private String searchType = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(getLayoutResId(), null);
		initViews(v);
		// setupListeners also starts both network requests, so loading begins while the view is
		// still being created, before onActivityCreated runs.
		setupListeners();
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((SecondLevelActivity) getActivity()).setTitle(getTitle());
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initViews(View v) {
		// The activity is taken here already because loadFilterData reads its intent during
		// onCreateView; onActivityCreated assigns it again later.
		activity = (SecondLevelActivity) getActivity();
		typeGrid = (GridView) v.findViewById(R.id.gv_type);
		cityList = (ListView) v.findViewById(R.id.lv_city);

		confirmText = (TextView) v.findViewById(R.id.tv_confirm);
	}

	private void setupListeners() {
		loadFilterData();
		confirmText.setOnClickListener(this);
		cityList.setOnItemClickListener(this);
		typeGrid.setOnItemClickListener(new SearchItemClickListener(this));
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	private void loadFilterData() {
		ServerApi api = new ServerApi();
		// Both keys default to empty, so a kind matching neither string sends both requests with
		// empty keys. For the advert kind, the keys are "ad_category" and "ad_area".
		String type = "", area = "";
		Intent intent = activity.getIntent();
		searchType = intent.getStringExtra("com.fenrozo.search.type");
		// The kind extra must be present, since equals is called on it directly.
		if (searchType.equals("com.fenrozo.search.type.adv")) {
			area = "ad_area";
			type = "ad_category";
		} else if (searchType.equals("com.fenrozo.search.type.seller")) {
			area = "merchant_area";
			type = "merchant_category";
		}
		api.getSysConfig(getActivity(), type, new SearchCallback(this));
		// A fresh ServerApi is used for the area request; the two requests are independent, and
		// nothing here orders their replies.
		api = new ServerApi();
		api.getSysConfig(getActivity(), area, new SearchAreaCallback(this));
	}

	private void doNothing() {

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (SecondLevelActivity) getActivity();
	}

	@Override
	public String getTitle() {
		return "筛选";
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_search;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_confirm:
			// Confirm does nothing until typeAdapter has been assigned; with no area list yet, no area
			// is picked.
			if (typeAdapter != null) {
				// The two branches build the same three extras and differ only in the kind value
				// they carry.
				if (searchType.equals("com.fenrozo.search.type.adv")) {
					Intent intent = new Intent("com.fenrozo.action.search");
					intent.putExtra("com.fenrozo.search.type", "com.fenrozo.search.type.adv")
							.putExtra("com.fenrozo.action.search.typeid", typeAdapter.getSelectedIds())
							.putExtra("com.fenrozo.action.search.citys", cityAdapter == null ? "" : cityAdapter.getSelectedId());
					activity.sendBroadcast(intent);
				} else if (searchType.equals("com.fenrozo.search.type.seller")) {
					Intent intent = new Intent("com.fenrozo.action.search");
					intent.putExtra("com.fenrozo.search.type", "com.fenrozo.search.type.seller")
							.putExtra("com.fenrozo.action.search.typeid", typeAdapter.getSelectedIds())
							.putExtra("com.fenrozo.action.search.citys", cityAdapter == null ? "" : cityAdapter.getSelectedId());
					activity.sendBroadcast(intent);
				}
				// The seller refresh is sent after either branch, and even when the kind matched
				// neither; SellerFragment registers a receiver for this action.
				activity.sendBroadcast(new Intent(SellerFragment.ACTION_REFRESH_SELLER));
				activity.finish();
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// An area tap only moves the adapter's selection; getSelectedId reads it when the user
		// confirms.
		cityAdapter.setSelectedPosition(position);
	}
}
