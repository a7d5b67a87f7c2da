/*
 * Sets MapActivity's autoLocate flag once the map reports that it has finished loading.
 */
package com.fenrozo.tab;

import com.baidu.mapapi.map.BaiduMap;

class MapLoadedListener implements BaiduMap.OnMapLoadedCallback {

    final MapActivity activity;

    MapLoadedListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        activity.autoLocate = true;
    }

}
