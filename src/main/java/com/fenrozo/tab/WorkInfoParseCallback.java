/*
 * Shows each reply in SimpleActivity's infoText. On success with array data, it parses the config
 * list into WorkInfo objects and caches the raw JSON through LocationDao under a key built from
 * the session key. A parse error marks the reply failed with code 0.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.WorkInfo;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.ArrayList;

class WorkInfoParseCallback implements ResultCallback {
    final SimpleActivity activity;

    WorkInfoParseCallback(SimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpResult originData) {
        activity.infoText.setText(originData.toString());

        if (originData.result) {
            // The raw string is kept before data is replaced by the parsed list, so the cache
            // stores the original JSON.
            String json = originData.data.toString();

            if (JsonUtil.hasArrayData(originData.data.toString(), "data")) {
                try {
                    ArrayList<WorkInfo> items = (ArrayList<WorkInfo>) JsonUtil.parseList(originData.data.toString(), WorkInfo.class, "data", "config");
                    originData.data = items;
                    if (items != null && items.size() > 0) {
                        Logger.info("" + items.toString());
                    }

                    LocationDao dao = new LocationDao(activity);
                    // The entry is deleted and then saved under the same key, so only the latest
                    // copy is kept. For example, session key u1 gives u1works followed by
                    // getSysConfigAction.
                    dao.deleteLocation(MyApplication.sessionKey + "works" + ServerApi.getSysConfigAction);

                    dao.save(MyApplication.sessionKey + "works" + ServerApi.getSysConfigAction, json, MyApplication.sessionKey);

                } catch (Exception e) {
                    e.printStackTrace();
                    originData.code = 0;

                    originData.message = "解析参数失败";

                    originData.result = false;
                }
                // After a successful parse, data is the list; after a failure, it is still the
                // original reply data.
                Logger.info("" + originData.data.toString());

            }


        }
    }
}
