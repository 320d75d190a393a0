// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Marker (no registry serves the SDK):
// a point overlay.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

	LatLng position;
	BitmapDescriptor icon;
	int zIndex;
	boolean draggable;

	public LatLng getPosition() {
		return position;
	}
}
