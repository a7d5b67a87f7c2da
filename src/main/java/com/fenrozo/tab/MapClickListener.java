/*
 * Map click handler for MapActivity. A tap on the empty map or on a point of interest only hides
 * the info window currently shown, and the POI handler returns false.
 */
package com.fenrozo.tab;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

class MapClickListener implements BaiduMap.OnMapClickListener {

    final MapActivity activity;

    MapClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        // 点击地图时隐藏信息窗
        activity.baiduMap.hideInfoWindow();
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // 点击地图时隐藏信息窗
        activity.baiduMap.hideInfoWindow();
    }
}
