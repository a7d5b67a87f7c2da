// Stand-in for the Baidu map SDK's MapView: a plain view in place of the rendered map. A tap on it
// is a tap on the map's centre; the map counts as loaded once the view is attached.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
	private final BaiduMap map = new BaiduMap(this);
	private boolean loaded;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFFE8E4DC);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (map.clickListener != null) {
					map.clickListener.onMapClick(map.center);
				}
			}
		});
	}

	public BaiduMap getMap() {
		return map;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!loaded) {
			loaded = true;
			post(new Runnable() {
				@Override
				public void run() {
					if (map.loadedCallback != null) {
						map.loadedCallback.onMapLoaded();
					}
				}
			});
		}
	}

	/** Activity lifecycle hooks of the real view; a plain view has nothing to pause or free. */
	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
		map.hideInfoWindow();
	}
}
