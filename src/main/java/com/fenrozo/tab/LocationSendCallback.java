/*
 * Handles the reply to a location upload. On success it replaces the cached entry, keyed by the
 * session key plus the address action, with cacheKey; on failure it only logs.
 */
package com.fenrozo.tab;

import android.util.Log;

import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.data.LocationDao;

class LocationSendCallback implements ResultCallback {

    final MainActivity.MyLocationListenner owner;
    final LocationDao locationCache;
    final String cacheKey;

    LocationSendCallback(MainActivity.MyLocationListenner owner, LocationDao locationCache, String cacheKey) {
        this.owner = owner;
        this.locationCache = locationCache;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onResult(HttpResult result) {
        if (result.result) {
            Log.d("location", "定位传送成功");
            // 清空缓存
            locationCache.deleteLocation(MyApplication.sessionKey + ServerApi.changeUserAddressAction);
            locationCache.save(MyApplication.sessionKey + ServerApi.changeUserAddressAction, cacheKey, MyApplication.sessionKey);
        } else {
            Log.d("location", "定位传送失败");
        }
    }
}
