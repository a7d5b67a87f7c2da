/*
 * Shows a merchant's location from the name and address in the intent. The address is geocoded
 * asynchronously; the result adds a marker, zooms to it and shows the name above it. "To here" and
 * "check route" hand the address to the Baidu Maps app through its URI scheme. If no app handles
 * the URI, a dialog offers to install it. The MapView follows the activity's lifecycle.
 */
package com.fenrozo.tab;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sdcl.util.ToastUtil;

/**
 * 商家地图：按地址找到商家位置并标注；“查看路线”“到这里去”交给百度地图客户端。
 */
public class MapActivity extends Activity implements View.OnClickListener, OnGetGeoCoderResultListener {
	private MapView mapView;
	/**
	 * Package-visible so the map listeners created below can reach it.
	 */
	BaiduMap baiduMap;
	boolean autoLocate = false;
	private GeoCoder geoCoder;
	private String name;
	private String address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		// Either extra may be absent; the text views then show nothing.
		name = getIntent().getStringExtra("name");
		address = getIntent().getStringExtra("address");

		mapView = (MapView) findViewById(R.id.map_view);
		baiduMap = mapView.getMap();
		baiduMap.setOnMapClickListener(new MapClickListener(this));
		baiduMap.setOnMapLoadedCallback(new MapLoadedListener(this));

		((TextView) findViewById(R.id.name_tv)).setText(name);
		((TextView) findViewById(R.id.address_tv)).setText(address);
		findViewById(R.id.back_iv).setOnClickListener(this);
		findViewById(R.id.to_here_tv).setOnClickListener(this);
		findViewById(R.id.check_road_tv).setOnClickListener(this);

		// The result arrives later in onGetGeoCodeResult on this same listener.
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
		// An empty city leaves the lookup to the address text alone.
		geoCoder.geocode(new GeoCodeOption().city("").address(address));
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		// No result or any error code shows a toast and leaves the map without a marker.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			ToastUtil.show(this, "未找到商家位置");
			return;
		}
		LatLng point = result.getLocation();
		baiduMap.addOverlay(new MarkerOptions().position(point)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.red_point)));
		// Centres on the point at zoom level 16.
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 16));
		TextView nameText = new TextView(this);
		nameText.setText(name);
		// An opaque white background keeps the name readable over the map tiles.
		nameText.setBackgroundColor(0xffffffff);
		nameText.setPadding(16, 8, 16, 8);
		// The -40 is the window's vertical offset from the marker's point.
		baiduMap.showInfoWindow(new InfoWindow(nameText, point, -40));
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_iv:
			finish();
			break;
		case R.id.to_here_tv:
			// Uri.encode escapes spaces and non-ASCII characters in the address so the query stays
			// valid.
			openBaiduMap("baidumap://map/navi?query=" + Uri.encode(address));
			break;
		case R.id.check_road_tv:
			// Asks the map app for a driving route to the address.
			openBaiduMap("baidumap://map/direction?destination=" + Uri.encode(address) + "&mode=driving");
			break;
		}
	}

	/**
	 * The chooser fails with ActivityNotFoundException when no installed app handles the scheme;
	 * the dialog replaces a crash.
	 */
	private void openBaiduMap(String uri) {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
		} catch (ActivityNotFoundException e) {
			new AlertDialog.Builder(this).setTitle("提示")
					.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？")
					.setPositiveButton("确认", new OpenBaiduMapClickListener(this))
					.setNegativeButton("取消", new OpenBaiduMapCancelListener(this))
					.create().show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The MapView must receive the activity's resume and pause to start and stop its
		// rendering.
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onDestroy() {
		// Releases the geocoder and map before the activity itself is torn down.
		geoCoder.destroy();
		mapView.onDestroy();
		super.onDestroy();
	}
}
