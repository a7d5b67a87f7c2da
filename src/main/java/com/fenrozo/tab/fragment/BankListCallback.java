/*
 * Handles the bank list reply for AddBankFragment. It always dismisses the loading dialog first.
 * When the reply succeeds and its JSON text has a "data" array, it parses CardInfo items into the
 * fragment's adapter and stores the raw JSON in LocationDao under a session-scoped key, replacing
 * any earlier copy. A parse failure turns the result into a failed one and shows a message. A
 * failed reply shows the server message, with no retryable-code filter.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.CardInfo;
import com.fenrozo.tab.util.JsonUtil;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

import java.util.ArrayList;

class BankListCallback implements ResultCallback {
    final AddBankFragment fragment;
    final LoadingDialog loadingDialog;

    BankListCallback(AddBankFragment fragment, LoadingDialog loadingDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResult(HttpResult hr) {
        loadingDialog.dismiss();
        if (hr.result) {
            // The raw text is taken before hr.data is replaced by the parsed list, because the
            // cache stores the JSON text, not the list.
            String data = hr.data.toString();
            if (JsonUtil.hasArrayData(hr.data.toString(), "data")) {

                try {
                    // 列表信息
                    ArrayList<CardInfo> list = JsonUtil.parseList(hr.data.toString(), CardInfo.class, "data", "config");
                    hr.data = list;
                    // An empty parsed list leaves the old rows on screen, but the cache below is
                    // still rewritten.
                    if (list != null && list.size() > 0) {
                        fragment.bankListAdapter.clearCards();
                        fragment.bankListAdapter.addCards(list);

                        fragment.bankListAdapter.notifyDataSetChanged();
                    }

                    // Deleting before saving keeps a single cached entry for the key, which joins
                    // the session key, "banks" and the config action name.
                    LocationDao dao = new LocationDao(fragment.activity);
                    dao.deleteLocation(MyApplication.sessionKey + "banks"
                            + ServerApi.getSysConfigAction);
                    dao.save(MyApplication.sessionKey + "banks"
                            + ServerApi.getSysConfigAction, data, MyApplication.sessionKey);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Marks the result as failed and shows the message to the user.
                    hr.code = 0;
                    hr.message = "解析参数失败";
                    hr.result = false;
                    ToastUtil.show(fragment.activity, "" + hr.message);
                }

                Logger.info("" + hr.data.toString());
            }
        } else {
            ToastUtil.show(fragment.activity, "" + hr.message);
        }
    }

}
