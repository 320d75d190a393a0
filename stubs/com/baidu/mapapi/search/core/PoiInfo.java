// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.core.PoiInfo (no registry serves
// the SDK): one place found by a search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

	public String uid;
	public String name;
	public String address;
	public String city;
	public LatLng location;
}
