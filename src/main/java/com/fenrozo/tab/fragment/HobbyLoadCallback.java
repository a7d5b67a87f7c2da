/*
 * Handles the hobby configuration reply. It parses the "data" array into HobbyInfo rows, passes
 * them to markSelected, replaces the adapter's rows and caches the raw JSON through LocationDao. A
 * parse failure turns the result into a failure and shows a toast, and a reply without array data
 * changes nothing.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.HobbyInfo;
import com.fenrozo.tab.util.JsonUtil;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

import java.util.List;

class HobbyLoadCallback implements ResultCallback {
    final HobbyListFragment hobbyFragment;
    final LoadingDialog loadingDialog;

    HobbyLoadCallback(HobbyListFragment hobbyFragment, LoadingDialog loadingDialog) {
        this.hobbyFragment = hobbyFragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResult(HttpResult httpResult) {
        loadingDialog.dismiss();
        if (httpResult.result) {
            // The raw JSON text is kept before data is overwritten by the parsed list, because the
            // cache stores this text rather than the list.
            String sn = httpResult.data.toString();
            if (JsonUtil.hasArrayData(httpResult.data.toString(), "data")) {
                try {
                    List cityList = JsonUtil.parseList(httpResult.data.toString(), HobbyInfo.class, "data", "config");
                    httpResult.data = cityList;
                    if (cityList != null && cityList.size() > 0) {
                        hobbyFragment.hobbyAdapter.clear();
                        // markSelected receives the new list before the adapter takes it.
                        hobbyFragment.markSelected(cityList);
                        hobbyFragment.hobbyAdapter.addHobbies(cityList);
                        hobbyFragment.hobbyAdapter.notifyDataSetChanged();
                    }
                    LocationDao locaLocationdao = new LocationDao(hobbyFragment.activity);
                    // The entry under this key (sessionKey + "hobby" + getSysConfigAction) is
                    // deleted and then saved, and both happen only after parseList and the adapter
                    // steps succeed.
                    locaLocationdao.deleteLocation(MyApplication.sessionKey + "hobby" + ServerApi.getSysConfigAction);
                    locaLocationdao.save(MyApplication.sessionKey + "hobby" + ServerApi.getSysConfigAction, sn, MyApplication.sessionKey);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // The failure is written back into httpResult as code 0 with result false, so
                    // its fields no longer report the reply as a success.
                    httpResult.code = 0;
                    httpResult.message = "解析参数失败";
                    httpResult.result = false;
                    ToastUtil.show(hobbyFragment.activity, "" + httpResult.message);
                }

                Logger.info("" + httpResult.data.toString());
            }
        } else {
            ToastUtil.show(hobbyFragment.activity, "" + httpResult.message);
        }
    }
}
