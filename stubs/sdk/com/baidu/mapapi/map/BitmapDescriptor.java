// Stand-in for the Baidu map SDK's BitmapDescriptor: the picture of a marker, by drawable resource.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
	public final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
