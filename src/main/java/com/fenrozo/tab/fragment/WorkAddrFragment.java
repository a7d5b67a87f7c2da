/*
 * Shows a pick list of occupations or addresses inside SecondLevelActivity. The list type comes
 * from MyApplication.handOff, read and cleared when the activity is created and again when the
 * fragment is unhidden; it sets the config id, the title and the cache key. Each request fills the
 * rows from the LocationDao cache first, then asks the server through WorkAddrDataCallback.
 * WorkAddrItemClickListener works on the same workList, selectedIndex and adapter. Unhiding also
 * clears the selected text and the selection.
 */
package com.fenrozo.tab.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.adapter.AddressAdapter;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.WorkInfo;
import com.fenrozo.tab.util.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 职位地址
 */
public class WorkAddrFragment extends TabFragment {

    private ListView listView;
    TextView selectedText;
    AddressAdapter adapter;
    /**
     * Entries loaded from the cache or the server; onHiddenChanged rebuilds the rows from it.
     */
    ArrayList<WorkInfo> workList;
    ArrayList<WorkInfo> workInfos;
    SecondLevelActivity activity;
    /**
     * -1 means nothing is chosen; any other value makes onHiddenChanged rebuild the rows from
     * workList.
     */
    int selectedIndex = -1;

    @Override
    public String getTitle() {
        return "地址选择";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.at_work_addr_activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), null);
        initViews(view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (MyApplication.handOff != null) {
                String configId = MyApplication.handOff.toString();
                // The cache step inside requestWorkList fills the rows at once, before the server
                // reply arrives.
                requestWorkList(configId);
                // reset it as null
                MyApplication.handOff = null;
                // set title
                if (configId.equals("occupation"))
                    activity.setTitle("职业选择");
                else {
                    activity.setTitle("地址选择");
                }
            }
            selectedText.setText("");
            // Cleared on every unhide, even without a new flag, so a previous choice does not
            // carry over: the rows go back to the top level.
            if (selectedIndex != -1 && workList != null) {
                ArrayList<AddressAdapter.AddressItem> items = new ArrayList<AddressAdapter.AddressItem>();
                for (WorkInfo info : workList) {
                    items.add(new AddressAdapter.AddressItem(info.id, info.work));
                }
                adapter.clearAddresses();
                adapter.addAddresses(items);
                adapter.notifyDataSetChanged();
            }
            selectedIndex = -1;
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (SecondLevelActivity) getActivity();
        activity.setTitle(getTitle());

        // The adapter must exist before requestWorkList, because its cache step writes rows into
        // it.
        setupList();
        if (MyApplication.handOff != null) {
            String configId = MyApplication.handOff.toString();
            requestWorkList(configId);
            // reset it as null
            MyApplication.handOff = null;
            // set title
            if (configId.equals("occupation"))
                activity.setTitle("职业选择");
            else {
                activity.setTitle("地址选择");
            }
        }
    }

    private void initViews(View view) {
        selectedText = (TextView) view.findViewById(R.id.at_work_addr_txt);
        listView = (ListView) view.findViewById(R.id.at_work_addr_list);
    }

    private void setupList() {
        adapter = new AddressAdapter(activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new WorkAddrItemClickListener(this));
    }

    private void loadCachedWorkList(String configId) {
        LocationDao dao = new LocationDao(activity);
        // The cache key is the session key followed by the config id; a missing entry returns null
        // and leaves the rows as they are.
        HashMap<String, Object> data = dao.getWorkLocation(MyApplication.sessionKey + configId);
        if (data != null)
            try {
                // The cast is unchecked; a stored value that is not an ArrayList throws
                // ClassCastException, which is only logged.
                ArrayList<WorkInfo> list = (ArrayList<WorkInfo>) data.get("content");
                // An empty or missing cached list leaves workList and the rows unchanged.
                if (list != null && list.size() > 0) {
                    this.workList = list;
                    ArrayList<AddressAdapter.AddressItem> items = new ArrayList<AddressAdapter.AddressItem>();
                    for (int i = 0; i < workList.size(); i++) {
                        items.add(new AddressAdapter.AddressItem(workList.get(i).id, workList.get(i).work));
                    }

                    adapter.clearAddresses();
                    adapter.addAddresses(items);
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    private void requestWorkList(String configId) {
        // Cached rows appear right away while the server request runs; the callback also receives
        // configId along with the dialog.
        loadCachedWorkList(configId);
        // request list
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        new ServerApi().getSysConfig(activity, configId, new WorkAddrDataCallback(this, loadingDialog, configId));
    }
}
