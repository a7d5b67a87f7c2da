// Stand-in for the Baidu location SDK's LocationClient: no device is asked; each fix is the location
// held in the system property stub.baidu.location as "province,city,district,street,longitude,latitude"
// (a network fix, type 161); unset means no fix can be made (type 62). Fixes reach the registered
// listeners on the main thread, after start/requestLocation and then every scan span while running.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable fix = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			BDLocation location = locate();
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
			if (started && option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
		requestLocation();
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(fix);
	}

	public void requestLocation() {
		if (started) {
			handler.removeCallbacks(fix);
			handler.post(fix);
		}
	}

	private BDLocation locate() {
		BDLocation location = new BDLocation();
		String setting = System.getProperty("stub.baidu.location", "");
		String[] parts = setting.split(",", -1);
		if (parts.length != 6) {
			return location;
		}
		location.locType = BDLocation.TypeNetWorkLocation;
		location.longitude = Double.parseDouble(parts[4].trim());
		location.latitude = Double.parseDouble(parts[5].trim());
		if (option.isNeedAddress) {
			location.province = parts[0];
			location.city = parts[1];
			location.district = parts[2];
			location.street = parts[3];
		}
		return location;
	}
}
