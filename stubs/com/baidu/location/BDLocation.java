// Stand-in for the Baidu location SDK's com.baidu.location.BDLocation (no registry serves the
// SDK): one location fix, as the stand-in LocationClient builds it.
package com.baidu.location;

import java.util.List;

public class BDLocation {

	public static final int TypeGpsLocation = 61;
	public static final int TypeCriteriaException = 62;
	public static final int TypeNetWorkException = 63;
	public static final int TypeOffLineLocation = 66;
	public static final int TypeNetWorkLocation = 161;
	public static final int TypeServerError = 167;

	/**
	 * These fields are package-private and have no setters, so only code in this package fills
	 * them; the Baidu SDK's BDLocation has public setters such as setLatitude.
	 */
	int locType;
	String time;
	double latitude;
	double longitude;
	float radius;
	float direction;
	float speed;
	double altitude;
	int satelliteNumber;
	int operators;
	String province;
	String city;
	String addrStr;
	String locationDescribe;
	List<Poi> poiList;

	public int getLocType() {
		return locType;
	}

	public String getTime() {
		return time;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}

	public float getDirection() {
		return direction;
	}

	public float getSpeed() {
		return speed;
	}

	public double getAltitude() {
		return altitude;
	}

	public int getSatelliteNumber() {
		return satelliteNumber;
	}

	public int getOperators() {
		return operators;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getAddrStr() {
		return addrStr;
	}

	public String getLocationDescribe() {
		return locationDescribe;
	}

	public List<Poi> getPoiList() {
		return poiList;
	}
}
