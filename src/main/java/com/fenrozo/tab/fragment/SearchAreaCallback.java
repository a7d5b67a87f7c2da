/*
 * Handles the area-list response for the search screen. When the request succeeded and its JSON
 * holds a data array, the array is parsed into AreaInfo items, an entry named "全部" with id "0" is
 * put in front, and a new CityAdapter built from that list is set on the fragment's city list. The
 * raw JSON is then cached through LocationDao under a key made of the session key, a fixed tag and
 * the config action. A failed request or a reply without the array leaves the screen and the cache
 * untouched.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.adapter.CityAdapter;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.entry.AreaInfo;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.ArrayList;

class SearchAreaCallback implements ResultCallback {
    final SearchFragment searchFragment;
    SearchAreaCallback(SearchFragment searchFragment){
        this.searchFragment=searchFragment;
    }

    @Override
    public void onResult(HttpResult rsq) {
        if (rsq.result) {
            // The raw text is captured before rsq.data is replaced by the parsed list, so the
            // cache receives the JSON and not the list.
            String jsonStr = rsq.data.toString();
            Logger.debug("rsq.data.toString() " + rsq.data.toString());
            if (JsonUtil.hasArrayData(rsq.data.toString(), "data")) {
                try {
                    ArrayList<AreaInfo> info_list = JsonUtil.parseList(rsq.data.toString(), AreaInfo.class, "data", "config");
                    rsq.data = info_list;
                    if (info_list != null) {
                        //地址头一个必须为“全部”
                        ArrayList<AreaInfo> temp2=new ArrayList<AreaInfo>();
                        temp2.add(new AreaInfo("全部","0"));
                        temp2.addAll(info_list);
                        Logger.info("info.toString() " + info_list.toString());
                        searchFragment.cityAdapter = new CityAdapter(searchFragment.getActivity(), temp2);

                        searchFragment.cityList.setAdapter(searchFragment.cityAdapter);
                    }
                    //保存到本地数据库
                    LocationDao locationDao = new LocationDao(searchFragment.getActivity());
                    // Deleting first keeps one cached row for this key. The delete and the save
                    // must build the same key string.
                    locationDao.deleteLocation(MyApplication.sessionKey + "ad_area" + ServerApi.getSysConfigAction);
                    locationDao.save(MyApplication.sessionKey + "ad_area" + ServerApi.getSysConfigAction, jsonStr, MyApplication.sessionKey);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure rewrites the result as failed, with code 0 and a parse-error
                    // message. The cache write is skipped because it sits in the same try.
                    rsq.code = 0;
                    rsq.message = "解析参数失败";
                    rsq.result = false;
                }
                Logger.info("rsq.data.toString() " + rsq.data.toString());
            }
        }
    }
}
