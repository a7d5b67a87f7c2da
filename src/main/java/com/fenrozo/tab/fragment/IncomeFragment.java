/*
 * Shows the user's income summary: today's income, available balance, total income and a progress
 * wheel. Every onResume calls ServerApi.checkCashIncome for page 1 with a loading dialog and an
 * IncomeCallback. showIncome fills the views from an IncomeInfo and copies the balance into the
 * shared login info. The detail label opens IncomeDetailActivity, and the withdraw label opens
 * SecondLevelActivity.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrozo.tab.IncomeDetailActivity;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.entry.IncomeInfo;
import com.fenrozo.tab.util.LoadingDialog;
import com.fenrozo.tab.view.ProgressWheel;

import java.text.SimpleDateFormat;
import java.util.Date;

/*
 * 我的收益
 */
public class IncomeFragment extends TabFragment implements View.OnClickListener {
	/**
	 * Assigned in onActivityCreated, which runs before onResume, where loadIncome uses it for the
	 * dialog and the request.
	 */
	SecondLevelActivity activity;
	private ProgressWheel progressWheel;
	private TextView detailIncomeText;
	private TextView getMoneyText;
	private TextView todayIncomeText;
	private TextView dateText;
	private TextView haveIncomeText;
	private TextView allIncomeText;

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
		View rootView = inflater.inflate(getLayoutResId(),null);
		initViews(rootView);
		return rootView;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public String getTitle() {
		return "我的收入";
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.at_income_activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (SecondLevelActivity) getActivity();
		activity.setTitle(getTitle());
		initData();
	}

	@Override
	public void onResume(){
		super.onResume();
        	// Reloads on every resume, always for page 1, so the figures refresh after returning
        	// from the detail or withdraw screens.
        	loadIncome(1);
	}

	private void initViews(View rootView) {
		progressWheel = (ProgressWheel) rootView.findViewById(R.id.at_income_progress);
		// The wheel starts at 0 until showIncome sets profit_space.
		progressWheel.setProgress(0);
		detailIncomeText = (TextView) rootView.findViewById(R.id.at_income_detail_income_txt);
		todayIncomeText = (TextView) rootView.findViewById(R.id.at_income_today_income_txt);
		dateText = (TextView) rootView.findViewById(R.id.at_income_date_txt);
		haveIncomeText = (TextView) rootView.findViewById(R.id.at_income_have_income_txt);
		allIncomeText = (TextView) rootView.findViewById(R.id.at_income_all_income_txt);
		getMoneyText = (TextView) rootView.findViewById(R.id.at_income_getmonet_income_txt);
		getMoneyText.setOnClickListener(this);
		detailIncomeText.setOnClickListener(this);
	}

	private void initData() {
	}

	void showIncome(IncomeInfo incommeInfo){
		// A null result leaves every view and the shared balance unchanged.
		if(incommeInfo !=null) {
			todayIncomeText.setText("" + incommeInfo.today_income);
			haveIncomeText.setText("" + incommeInfo.user_money);
			allIncomeText.setText("" + incommeInfo.total_income);
			progressWheel.setProgress(incommeInfo.profit_space);
			// The label is the current date in the form yyyy年MM月dd日, followed by 收入(元).
			dateText.setText(currentDate() + "收入(元)");
			// Copies the available balance into MyApplication.loginInfo, so other code reading
			// increment sees the latest fetched value.
			MyApplication.loginInfo.increment = incommeInfo.user_money;
		}
	}

	private String currentDate(){
		// A new formatter is built on each call, using the device's default locale and time zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
		return format.format(new Date());
	}

	private void loadIncome(int pageIndex){
		// Each request creates and shows its own dialog, which is handed to the callback along
		// with the page.
		LoadingDialog dialog = new LoadingDialog(activity);
		dialog.show();
		new ServerApi().checkCashIncome(activity,MyApplication.sessionId,""+pageIndex,MyApplication.sessionKey,new IncomeCallback(this,dialog,pageIndex));
	}

	@Override
	public void onClick(View view){
		// Only the two labels registered in initViews reach this switch, and any other id is
		// ignored.
		switch (view.getId()){

			case R.id.at_income_detail_income_txt:
				activity.startActivity(new Intent(activity,IncomeDetailActivity.class));
				break;
			case R.id.at_income_getmonet_income_txt:
				// Opens SecondLevelActivity with the extra "com.fenrozo.fragment.type" set to 2.
				// The meaning of that value is decided by the receiving activity.
				activity.startActivity(new Intent(activity, SecondLevelActivity.class)
						.putExtra("com.fenrozo.fragment.type", 2));
				break;
			default:
				break;
		}
	}
}
