/*
 * Shows two paged histories, income entries and withdrawal records, in a tab pager that cannot be
 * swiped. The intent's "type" extra picks the starting tab and the title. Each page has a
 * pull-to-refresh view whose header and footer listeners reload or extend the list. loadIncomePage
 * and loadDrawPage store the requested page number and call the server with a callback that
 * carries that page. A bottom popup menu offers switching between the two lists and dims the
 * window while shown.
 */
package com.fenrozo.tab;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrozo.tab.adapter.DrawRecordAdapter;
import com.fenrozo.tab.adapter.IncomeHistoryAdapter;
import com.fenrozo.tab.adapter.TabPagerAdapter;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.view.PullToRefreshView;
import com.fenrozo.tab.view.TabViewpager;
import com.sdcl.util.Logger;

/**
 * 收入明细
 */
public class IncomeDetailActivity extends BaseActivity{
	TextView titleText;
	private View popupView;

	private TabViewpager tabPager;

	private View incomeView;
	private ListView incomeList;
	IncomeHistoryAdapter incomeAdapter;
	/**
	 * Last requested income page, 1-based; loadIncomePage sets it before calling the server.
	 */
	int incomePage = 1;

	private View drawView;
	private ExpandableListView drawList;
	DrawRecordAdapter drawAdapter;
	/**
	 * Last requested withdrawal page, 1-based; set in loadDrawPage.
	 */
	int drawPage = 1;

	private TabPagerAdapter pagerAdapter;
	
	private PullToRefreshView incomePull, drawPull;
	
	/**
	 * 0 starts on the income page and uses the income title; any other value selects the
	 * withdrawal title.
	 */
	int initialType = 0;
	
	public LayoutInflater inflater1 = null;
	/**
	 * selectTab loads an empty page only when this is true; it is never set to true in this class.
	 */
	boolean dataLoaded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_income_detail_activity);
		inflater1 = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initialType = this.getIntent().getIntExtra("type", 0);
		
		initViews();
		
		setupPages();
	}
	@Override
	protected void onResume() {
		super.onResume();
		
		// Posted again on every resume, half a second later.
		new Handler().postDelayed(new IncomeLoadRunnable(this), 500);
	}
	private void setupPages() {
		pagerAdapter = new TabPagerAdapter();
		tabPager.setAdapter(pagerAdapter);
		
		// Swiping is off, so pages change only through selectTab.
		tabPager.setScrollble(false);
		
		incomeView = inflater1.inflate(R.layout.at_income_detail_layout, null);
		incomeList = (ListView) incomeView.findViewById(R.id.at_income_detail_list);
		incomeList.setDividerHeight(0);
		incomeAdapter = new IncomeHistoryAdapter(this);
		incomeList.setAdapter(incomeAdapter);
		incomePull = (PullToRefreshView) incomeView.findViewById(R.id.at_income_detail_list_pull);
		
		drawView = inflater1.inflate(R.layout.at_draw_detail_layout, null);
		drawList = (ExpandableListView) drawView.findViewById(R.id.at_draw_detail_list);
		drawList.setDividerHeight(0);
		
		drawList.setGroupIndicator(null);
		drawList.setDivider(null);
		drawAdapter = new DrawRecordAdapter(this);
		drawList.setAdapter(drawAdapter);
		drawPull = (PullToRefreshView) drawView.findViewById(R.id.at_draw_detail_list_pull);
		
		// Order matters: index 0 is the income view and index 1 is the withdrawal view, matching
		// selectTab.
		pagerAdapter.addView2(incomeView);
		pagerAdapter.addView2(drawView);
		pagerAdapter.notifyDataSetChanged();
		
		selectTab(initialType);
		
		
		setRefreshListeners();
	}

	public void selectTab(int index) {
		tabPager.setCurrentItem(index);
		// Loads page 1 only when the target list is still empty, so switching back to a filled tab
		// sends no request.
		if (dataLoaded){
			if (index == 0 && incomeAdapter!=null&&incomeAdapter.getCount() <=0) {
				loadIncomePage(1);
			}
			if (index == 1 && drawAdapter != null && drawAdapter.getGroupCount() <=0) {
				loadDrawPage(1);
			}
		}
	}
	
	final void refreshIncomeList(){
		// Both are ended because one method serves both pull-down refresh and load-more.
		incomePull.onHeaderRefreshComplete();
		incomePull.onFooterRefreshComplete();
	}
	final void refreshDrawList(){
		drawPull.onHeaderRefreshComplete();
		drawPull.onFooterRefreshComplete();
	}

	private void setRefreshListeners() {
		incomePull.setOnHeaderRefreshListener(new IncomeRefreshListener(this));
		incomePull.setOnFooterRefreshListener(new IncomeLoadMoreListener(this));
		drawPull.setOnHeaderRefreshListener(new WithdrawRefreshListener(this));
		drawPull.setOnFooterRefreshListener(new WithdrawLoadMoreListener(this));
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	private void initViews() {
		tabPager = (TabViewpager) findViewById(R.id.af_income_viewpager);
		titleText = (TextView) findViewById(R.id.all_title_tabar_title_txt);
		if (initialType == 0) {
			titleText.setText("收入明细");
		}
		else {
			titleText.setText("提现记录");
		}
		((LinearLayout) findViewById(R.id.all_title_tabar_title_left_ll))
				.setOnClickListener(new BackClickListener(this));
		((ImageView) findViewById(R.id.all_title_tabar_title_left_iv))
				.setImageResource(R.drawable.icon_title_right_normal);
	}

	/**
	 * A callback gets the index so it can tell a page-1 reload from an appended page.
	 */
	final void loadIncomePage(int index) {
		incomePage = index;
	    Logger.debug("pageall:" + incomePage);
		ServerApi api = new ServerApi();
		api.incomeList(IncomeDetailActivity.this, MyApplication.sessionId, "" + index, MyApplication.sessionKey,
				new IncomeListCallback(this, index));
	}

	final void loadDrawPage(int index) {
		drawPage = index;
	    Logger.debug("pageall:" + drawPage);
		// Unlike the income request, no session key is passed here.
		new ServerApi().getWithdrawalList(this,MyApplication.sessionId, "" + index, new WithdrawListCallback(this, index));
	}

	private void showPopupMenu() {
		// The popup view is inflated once and reused on later calls.
		if (popupView == null) {
			popupView = inflater1.inflate(R.layout.pop_income, null);
			((TextView) popupView.findViewById(R.id.pop_income_ll)).setOnClickListener(new IncomeTabClickListener(
							this));
			((TextView) popupView.findViewById(R.id.pop_draw_ll)).setOnClickListener(new WithdrawClickListener(
							this));
			((TextView) popupView.findViewById(R.id.pop_cancel_ll)).setOnClickListener(new DismissClickListener(
							this));
			popupView.setOnTouchListener(new DismissTouchListener(this));
		}
		showPopwindow(popupView);
	}
	@Override
	public void showPopwindow(View popupView) {
		// A second call while the popup is showing does nothing, so windows never stack.
		if (popupWindow == null || !popupWindow.isShowing()) {
			popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.MATCH_PARENT);
			popupWindow.setFocusable(true);
			BitmapDrawable dw = new BitmapDrawable();
			popupWindow.setBackgroundDrawable(dw);
			popupWindow.setAnimationStyle(R.style.AnimBottom);
			WindowManager.LayoutParams params = getWindow().getAttributes();
			// Dims the whole activity window to 60% while the popup is shown.
			params.alpha = 0.6f;
			getWindow().setAttributes(params);
			popupWindow.showAtLocation(popupView, Gravity.CENTER_HORIZONTAL, 0, 0);
			popupWindow.setOnDismissListener(new PopupDismissListener(this));
		}
	}
}
