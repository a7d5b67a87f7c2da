/*
 * Shows the signed-in user's red-envelope records on two tabs, received and sent, each with its
 * own list view, adapter, record list, last id and loaded flag. onCreate wires the views, then
 * initData binds both adapters and opens the received tab. A click on a tab header switches which
 * list is visible and calls loadRecords with that tab's last id and the selected year. loadRecords
 * only finishes the footer refresh when the tab's loaded flag is set; otherwise it shows a loading
 * dialog and passes the dialog, tab and last id to a response handler. refreshSummary copies the
 * totals and counts fields into the summary text views.
 */
package com.fenrozo.tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrozo.tab.adapter.LuckyMoneyRecordAdapter;
import com.fenrozo.tab.adapter.YearAdapter;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.entry.RecordLuckyMoneyListInfo;
import com.fenrozo.tab.util.LoadingDialog;
import com.fenrozo.tab.view.ListViewScroll;
import com.fenrozo.tab.view.PullToRefreshView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;

public class RecordRedEnvelopeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tab codes are sent to the server as the list type and are the keys for isTabLoaded and
     * isNewQuery.
     */
    public static final int TAB_GET = 1;
    public static final int TAB_SEND = 2;
    private ListViewScroll getList;
    private ListViewScroll sendList;
    private TextView leftTitleText;
    private TextView rightTitleText;
    private ImageView headImage;
    private TextView nameText;
    private View getArrow;
    private View sendArrow;
    private View getLayout;
    private View sendLayout;
    private View yearLayout;
    private TextView getMoneyText;
    private TextView getNumText;
    private TextView sendMoneyText;
    private TextView sendNumText;
    private View yearPopupView;
    PullToRefreshView refreshView;
    TextView yearText;
    YearAdapter yearAdapter;
    LuckyMoneyRecordAdapter getAdapter;
    LuckyMoneyRecordAdapter sendAdapter;
    int currentTab = TAB_GET;
    String getTotalMoney;
    int receivedCount;
    String sendTotalMoney;
    int sentCount;

    /**
     * "0" is the starting last id, and isNewQuery treats "0" as a new query.
     */
    String getLastId = "0";
    /**
     * Once true, loadRecords makes no request for that tab and only completes the footer refresh.
     */
    boolean getLoaded = false;
    String sendLastId = "0";
    boolean sendLoaded = false;
    /**
     * Starts on the current year, the last entry that loadYearOptions offers.
     */
    String selectedYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

    /**
     * Handed to the adapters through setRecords in initData.
     */
    ArrayList<RecordLuckyMoneyListInfo> getRecords = new ArrayList<>();
    ArrayList<RecordLuckyMoneyListInfo> sendRecords = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_red_envelopes);
        initViews();
        initData();
    }

    private void initViews() {
        leftTitleText = (TextView) findViewById(R.id.all_title_tabar_left_txt);
        leftTitleText.setOnClickListener(this);
        rightTitleText = (TextView) findViewById(R.id.all_title_tabar_right_txt);
        rightTitleText.setVisibility(View.GONE);

        headImage = (ImageView) findViewById(R.id.head_iv);
        nameText = (TextView) findViewById(R.id.name_tv);
        yearText = (TextView) findViewById(R.id.year_tv);
        yearText.setText(selectedYear + "年");
        getArrow = findViewById(R.id.get_arrow_iv);
        sendArrow = findViewById(R.id.hand_out_arrow_iv);
        getLayout = findViewById(R.id.get_ll);
        getLayout.setOnClickListener(this);
        sendLayout = findViewById(R.id.send_ll);
        sendLayout.setOnClickListener(this);
        yearLayout = findViewById(R.id.year_ll);
        yearLayout.setOnClickListener(this);

        getMoneyText = (TextView) findViewById(R.id.get_money_tv);
        getNumText = (TextView) findViewById(R.id.get_num_tv);
        sendMoneyText = (TextView) findViewById(R.id.send_money_tv);
        sendNumText = (TextView) findViewById(R.id.send_num_tv);

        refreshView = (PullToRefreshView) findViewById(R.id.list_pull);
        // Only the footer pull is enabled, so the list can be pulled up but not down.
        refreshView.setOnHeadEnable(false);
        refreshView.setOnFootEnable(true);
        refreshView.setOnFooterRefreshListener(new RefreshListener(this));

        getList = (ListViewScroll) findViewById(R.id.get_red_envelope_info_list_lv);
        sendList = (ListViewScroll) findViewById(R.id.send_red_envelope_info_list_lv);
        sendList.setVisibility(View.GONE);
    }

    private void initData() {
        if (getIntent().getExtras() != null) {

        }
        // With no current user, the avatar and name views keep their layout defaults.
        if (MyApplication.currentUser != null) {
            if (headImage != null) {
                ImageLoader.getInstance().displayImage(MyApplication.currentUser.photo_url,
                        headImage, MyApplication.userHeadOptions);
            }
            if (nameText != null) {
                nameText.setText(MyApplication.currentUser.real_name);
            }
        }

        getAdapter = new LuckyMoneyRecordAdapter(this);
        getAdapter.setRecords(getRecords);
        getList.setAdapter(getAdapter);
        // Each list has its own click listener class, which receives this activity.
        getList.setOnItemClickListener(new ReceivedRecordClickListener(this));

        sendAdapter = new LuckyMoneyRecordAdapter(this);
        sendAdapter.setRecords(sendRecords);
        sendList.setAdapter(sendAdapter);
        sendList.setOnItemClickListener(new SentRecordClickListener(this));

        // Opens on the received tab, which also starts its first load.
        showGetTab();
    }

    /**
     * Starts GetRedEnvelopeActivity for one record. The user's name and avatar are added only when
     * the record is the user's own and a user is signed in. is_show_record is always false here.
     */
    final void openRecordDetail(String recordId, int status, int type, boolean isCurrentuser) {
        Intent intent = new Intent(this, GetRedEnvelopeActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("type", type);
        if (isCurrentuser && MyApplication.currentUser != null) {
            intent.putExtra("name", MyApplication.currentUser.real_name);
            intent.putExtra("avatar", MyApplication.currentUser.photo_url);
        }
        intent.putExtra("id", recordId);
        intent.putExtra("is_self", isCurrentuser);
        intent.putExtra("is_show_record", false);
        startActivity(intent);
    }

    private void loadYearOptions() {
        ArrayList<String> years = new ArrayList<>();
        // Years run from 2015 through the current year inclusive, so in 2017 the list is "2015",
        // "2016", "2017".
        for (int year = 2015; year <= Calendar.getInstance().get(Calendar.YEAR); year++) {
            years.add(String.valueOf(year));
        }
        yearAdapter.addYears(years);
        yearAdapter.notifyDataSetChanged();
    }

    private void showYearPopup() {
        // The popup view and its adapter are built once and reused. Later clicks show the same
        // year list without rebuilding it.
        if (yearPopupView == null) {
            yearPopupView = layoutInflater.inflate(R.layout.pop_year_list, null);
            ListView listView = (ListView) yearPopupView.findViewById(R.id.year_list);
            yearAdapter = new YearAdapter(this);
            listView.setAdapter(yearAdapter);
            // The adapter is cleared before loadYearOptions adds years, so the list starts from an
            // empty adapter.
            yearAdapter.clearYears();
            loadYearOptions();
            listView.setOnItemClickListener(new YearPickerItemClickListener(this));
        }
        showDropDownPopup(yearPopupView, yearLayout);
    }

    final void showGetTab() {
        getList.setVisibility(View.VISIBLE);
        sendList.setVisibility(View.GONE);

        getArrow.setVisibility(View.VISIBLE);
        sendArrow.setVisibility(View.INVISIBLE);
        // The active tab gets the darker red 0xffb51e23 and the other tab gets 0xffcb2227.
        // showSendTab swaps them.
        sendLayout.setBackgroundColor(0xffcb2227);
        getLayout.setBackgroundColor(0xffb51e23);
        currentTab = TAB_GET;
        // Runs on every switch to this tab. A loaded tab makes no new request.
        loadRecords(TAB_GET, getLastId, selectedYear);
    }

    final void showSendTab() {
        getList.setVisibility(View.GONE);
        sendList.setVisibility(View.VISIBLE);

        getArrow.setVisibility(View.INVISIBLE);
        sendArrow.setVisibility(View.VISIBLE);
        sendLayout.setBackgroundColor(0xffb51e23);
        getLayout.setBackgroundColor(0xffcb2227);
        currentTab = TAB_SEND;
        loadRecords(TAB_SEND, sendLastId, selectedYear);
    }

    /**
     * The money texts are set only when their totals are non-null, so a null total is never shown
     * after "￥". The counts are always written and read 0 until set.
     */
    final void refreshSummary() {
        if (getMoneyText != null && getTotalMoney != null) {
            getMoneyText.setText("￥" + getTotalMoney);
        }
        if (getNumText != null) {
            getNumText.setText("收到" + receivedCount + "个");
        }
        if (sendMoneyText != null && sendTotalMoney != null) {
            sendMoneyText.setText("￥" + sendTotalMoney);
        }
        if (sendNumText != null) {
            sendNumText.setText("发出" + sentCount + "个");
        }
    }

    /**
     * Unknown tab codes return false.
     */
    public boolean isTabLoaded(int tab) {
        boolean result = false;
        switch (tab) {
            case TAB_GET:
                result = getLoaded;
                break;
            case TAB_SEND:
                result = sendLoaded;
                break;
        }

        return result;
    }

    /**
     * Returns true for a non-empty lastId unless it matches a stored last id that is not "0". With
     * tab TAB_GET, getLastId "20" and sendLastId "0": lastId "20" returns false, "0" returns true,
     * "5" returns true. An unknown tab code skips both checks and returns true.
     */
    public boolean isNewQuery(int tab, String lastId) {
        boolean result = false;

        // A null or empty lastId returns false.
        if (lastId != null && !lastId.equals("")) {
            switch (tab) {
            case TAB_GET:
                if (lastId.equals(getLastId) && !lastId.equals("0")) {
                    return result;
                }
                // falls through to the send-list check
            case TAB_SEND:
                if (lastId.equals(sendLastId) && !lastId.equals("0")) {
                    return result;
                }
                break;
            }
            result = true;
        }

        return result;
    }

    private void loadRecords(int tab, String lastId, String year) {
        if (isTabLoaded(tab)) {
            // Ends the footer spinner, because a loaded tab has no request to finish it.
            if (refreshView != null) {
                refreshView.onFooterRefreshComplete();
            }
        } else {
            LoadingDialog loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            ServerApi serverApi = new ServerApi();
            // Uses the session id and key held in MyApplication. The tab and lastId go to the
            // handler together with the dialog.
            serverApi.getMyLuckmoneyList(this, MyApplication.sessionId, MyApplication.sessionKey,
                    tab, lastId, year, new RecordListResponseHandler(this, loadingDialog,
                            tab, lastId));
        }
    }

    @Override
    public void onClick(View v) {
        // The title's left text closes the screen, the two tab headers switch tabs, and the year
        // row opens the year picker.
        switch (v.getId()) {
            case R.id.all_title_tabar_left_txt:
                this.finish();
                break;
            case R.id.get_ll:
                showGetTab();
                break;
            case R.id.send_ll:
                showSendTab();
                break;
            case R.id.year_ll:
                showYearPopup();
                break;
        }
    }
}
