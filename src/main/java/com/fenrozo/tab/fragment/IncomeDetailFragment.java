/*
 * Lists the user's income history page by page in a pull-to-refresh list inside
 * SecondLevelActivity. loadPage records the page, shows a loading dialog and calls
 * ServerApi.incomeList with the session values and an IncomeDetailCallback that holds the
 * fragment, the dialog and the page number. The header and footer listeners are set up in
 * setupAdapter, and finishRefresh ends both indicators.
 */
package com.fenrozo.tab.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.adapter.IncomeHistoryAdapter;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.util.LoadingDialog;
import com.fenrozo.tab.view.PullToRefreshView;
import com.sdcl.util.Logger;

/**
 * 我的收益/收入明细
 */
public class IncomeDetailFragment extends TabFragment {
    SecondLevelActivity activity;
    private ListView listView;
    IncomeHistoryAdapter adapter;
    private PullToRefreshView refreshView;
    /**
     * The page number of the current request, starting at 1. loadPage updates it before each
     * request.
     */
    int pageIndex = 1;

    @Override
    public String getTitle() {
        return "收入";
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            // Every time the fragment is shown again, the list restarts from page 1.
            loadPage(1);
        }
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.at_income_detail_activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
        View rootView = inflater.inflate(getLayoutResId(),null);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (SecondLevelActivity) getActivity();
        activity.setTitle(getTitle());
        // Needs activity, which is assigned two lines above, because the adapter is built with it.
        setupAdapter();
        loadPage(1);
    }

    private void setupAdapter() {
        adapter = new IncomeHistoryAdapter(activity);
        listView.setAdapter(adapter);
        refreshView.setOnHeaderRefreshListener(new IncomeDetailHeaderRefreshListener(this));
        refreshView.setOnFooterRefreshListener(new IncomeDetailFooterRefreshListener(this));
    }

    /**
     * Ends both the header and footer refresh states, whichever one started the load.
     */
    final void finishRefresh(){
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
    }

    private void initViews(View rootView) {
        listView = (ListView) rootView.findViewById(R.id.at_income_detail_list);
        refreshView = (PullToRefreshView) rootView.findViewById(R.id.at_income_detail_list_pull);
    }

    final void loadPage(int page) {
        this.pageIndex = page;
        Logger.debug("pageall:" + pageIndex);
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();
        // The page number is sent as a string, and the same page goes into the callback so it can
        // tell which page the result belongs to.
        new ServerApi().incomeList(activity,MyApplication.sessionId,""+page,MyApplication.sessionKey,new IncomeDetailCallback(this,dialog,page));
    }
}
