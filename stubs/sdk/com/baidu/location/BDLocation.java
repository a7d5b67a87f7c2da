// Stand-in for the Baidu location SDK's BDLocation: one location fix as LocationClient builds it.
package com.baidu.location;

public class BDLocation {
	/** No fix could be made (Baidu's code 62). */
	public static final int TypeCriteriaException = 62;
	/** A fix from the network (Baidu's code 161). */
	public static final int TypeNetWorkLocation = 161;

	int locType = TypeCriteriaException;
	double latitude;
	double longitude;
	String province;
	String city;
	String district;
	String street;

	public int getLocType() {
		return locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getStreet() {
		return street;
	}
}
