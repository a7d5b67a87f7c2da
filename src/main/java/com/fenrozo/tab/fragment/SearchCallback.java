/*
 * Builds SearchFragment's type grid from the search configuration reply. The data's string form is
 * checked for an array under "data" and parsed into TypeInfo items. A new TypeAdapter over those
 * items is then set on typeGrid. A failed reply, or one without that array, leaves the grid
 * unchanged.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.adapter.TypeAdapter;
import com.fenrozo.tab.entry.TypeInfo;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.ArrayList;

class SearchCallback implements ResultCallback {
    final SearchFragment fragment;

    SearchCallback(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public void onResult(HttpResult httpResult) {
        if (httpResult.result) {
            httpResult.data.toString();
            Logger.debug("" + httpResult.data.toString());
            if (JsonUtil.hasArrayData(httpResult.data.toString(), "data")) {
                try {
                    ArrayList parseList = JsonUtil.parseList(httpResult.data.toString(), TypeInfo.class, "data", "config");
                    // The parsed list replaces httpResult.data, so any later reader of this result
                    // sees the list instead of the raw text.
                    httpResult.data = parseList;
                    if (parseList != null) {
                        Logger.info("" + parseList.toString());
                        this.fragment.typeAdapter = new TypeAdapter(fragment.getActivity(), parseList);
                        this.fragment.typeGrid.setAdapter(this.fragment.typeAdapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    httpResult.code = 0;
                    httpResult.message = "解析参数失败";
                    httpResult.result = false;
                }
                Logger.info("" + httpResult.data.toString());
            }
        }
    }
}
