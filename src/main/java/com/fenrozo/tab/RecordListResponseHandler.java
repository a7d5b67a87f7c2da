/*
 * Turns one page of red-envelope records for RecordRedEnvelopeActivity into list items and merges
 * them into the list of the tab that asked. requestType 1 feeds getRecords and getAdapter; 2 feeds
 * sendRecords and sendAdapter. Page "0" clears the list first. The handler also copies the count
 * and money totals into the activity and stores the last item's id for the next request. It marks
 * a list as loaded once it reaches the server count, and releases the footer refresh whether or
 * not the request succeeded.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.entry.RecordLuckyMoneyListInfo;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.JsonUtil;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.ToastUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 匿名内部类 记录列表响应
 */
class RecordListResponseHandler implements ResultCallback {
     final RecordRedEnvelopeActivity activity;
     final LoadingDialog dialog;
     /**
      * 1 selects the received list and 2 the sent list. Any other value parses the page but merges
      * nothing.
      */
     final int requestType;
     /**
      * Page marker of the request; "0" marks the first page, which replaces the list instead of
      * appending to it.
      */
     final String page;
     RecordListResponseHandler(RecordRedEnvelopeActivity activity, LoadingDialog dialog, int requestType, String page) {
        this.activity = activity;
        this.dialog = dialog;
        this.requestType = requestType;
        this.page = page;
    }

    @Override
    public void onResult(HttpResult httpResult) {
        // The dialog is closed before parsing, so a parse failure cannot leave it showing.
        dialog.dismiss();

        if (httpResult.result) {
            // currentTab changes only on success, so RefreshListener's load-more targets the tab
            // whose data last loaded.
            activity.currentTab = requestType;

            try {
                // When hasArrayData is false, no list or total changes, but refreshSummary still
                // runs.
                if (JsonUtil.hasArrayData(httpResult.data.toString(), "data")) {
                    JSONObject jsonObject = new JSONObject(httpResult.data.toString());
                    jsonObject = jsonObject.getJSONObject("data");

                    // If my_info is missing, the previous counts and totals are kept.
                    if (!jsonObject.isNull("my_info")) {
                        JSONObject myInfo = jsonObject.getJSONObject("my_info");

                        //发红包数  收红包数
                        activity.sentCount = myInfo.optInt("send_number", 0);
                        activity.receivedCount = myInfo.optInt("receiv_number", 0);
                        activity.sendTotalMoney = myInfo.optString("send_money", "0.00");
                        activity.getTotalMoney = myInfo.optString("receiv_money", "0.00");

                        // optString's default covers only a missing key. A blank string sent by
                        // the server is normalised here, so both totals read "0.00" whether
                        // missing or blank.
                        if (activity.getTotalMoney != null && activity.getTotalMoney.equals("")) {
                            activity.getTotalMoney = "0.00";
                        }

                        if (activity.sendTotalMoney != null && activity.sendTotalMoney.equals("")) {
                            activity.sendTotalMoney = "0.00";
                        }
                    }

                    ArrayList<RecordLuckyMoneyListInfo> list = new ArrayList<>();
                    // 获取数组
                    JSONArray jsonArray = jsonObject.getJSONArray("luckmoney_list");
                    for (int i = 0, len = jsonArray.length(); i < len; i++) {
                        JSONObject tmpObj = jsonArray.getJSONObject(i);
                        String user_id = tmpObj.optString("user_id", "");
                        String user_id1 = tmpObj.optString("user_id", "");
                        String money = tmpObj.optString("money", "");
                        String real_name = tmpObj.optString("real_name", "");
                        String receive_time = tmpObj.optString("receive_time", "");
                        String luck_id = tmpObj.optString("luckymoney_id", "");
                        // A missing type defaults to 1 and a missing over_due to 0.
                        int type = tmpObj.optInt("type", 1);
                        int over_due = tmpObj.optInt("over_due", 0);

                        list.add(new RecordLuckyMoneyListInfo(user_id, user_id1, money, real_name, receive_time, luck_id, type, over_due));
                    }

                    switch (requestType) {
                        case 1:
                            // 第一页则清空
                            if (page.equals("0")) {
                                activity.getRecords.clear();
                            }

                            // An empty page leaves getLastId and getLoaded unchanged but still
                            // notifies the adapter.
                            if (list != null && list.size() > 0) {
                                activity.getRecords.addAll(list);
                                // The last item's luckymoney_id becomes the cursor for the next
                                // page of received records.
                                activity.getLastId = list.get(list.size() - 1).luckymoney_id;

                                // Example: with receivedCount 25 and pages of 10, 10 and 5 items,
                                // the size reaches 25 >= 25 on the third page and getLoaded
                                // becomes true.
                                if (activity.getRecords.size() >= activity.receivedCount) {
                                    activity.getLoaded = true;
                                }
                            }

                            // The adapter is notified even for an empty page, so a cleared first
                            // page is shown as empty.
                            activity.getAdapter.notifyDataSetChanged();
                            break;
                        case 2:
                            // 第一页则清空
                            if (page.equals("0")) {
                                activity.sendRecords.clear();
                            }

                            if (list != null && list.size() > 0) {
                                activity.sendRecords.addAll(list);
                                // The sent list uses its own cursor, so switching tabs does not
                                // disturb the received list's paging.
                                activity.sendLastId = list.get(list.size() - 1).luckymoney_id;

                                // The sent list applies the same rule against sentCount; for
                                // example, 12 items against sentCount 12 sets sendLoaded.
                                if (activity.sendRecords.size() >= activity.sentCount) {
                                    activity.sendLoaded = true;
                                }
                            }

                            activity.sendAdapter.notifyDataSetChanged();
                            break;
                    }
                }

                // Called after the counts, totals and lists have been updated.
                activity.refreshSummary();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if(!MyApplication.isRetryableError(httpResult.code)){
                ToastUtil.show(activity.getApplicationContext(), ""+httpResult.message);
            }
        }

        // This sits outside the success branch, so the pull-to-refresh footer is released after a
        // failure too.
        if (activity.refreshView != null) {
            activity.refreshView.onFooterRefreshComplete();
        }
    }
}
