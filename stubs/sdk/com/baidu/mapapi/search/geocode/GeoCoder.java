// Stand-in for the Baidu map SDK's GeoCoder: no map service is asked; an address is looked up in
// the system property stub.baidu.geocode, entries "address=latitude,longitude" separated by ";".
// An address not listed there is not found. The answer reaches the listener on the main thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetGeoCoderResultListener listener;

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public boolean geocode(GeoCodeOption option) {
		final GeoCodeResult result = new GeoCodeResult();
		for (String entry : System.getProperty("stub.baidu.geocode", "").split(";")) {
			int eq = entry.lastIndexOf('=');
			String[] point = entry.substring(eq + 1).split(",");
			if (eq > 0 && point.length == 2 && entry.substring(0, eq).trim().equals(String.valueOf(option.address).trim())) {
				result.location = new LatLng(Double.parseDouble(point[0].trim()), Double.parseDouble(point[1].trim()));
				result.error = SearchResult.ERRORNO.NO_ERROR;
			}
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetGeoCodeResult(result);
				}
			}
		});
		return true;
	}

	public void destroy() {
		listener = null;
	}
}
