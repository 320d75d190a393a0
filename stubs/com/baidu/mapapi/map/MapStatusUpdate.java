// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdate (no registry serves the
// SDK): a change of centre, visible area or zoom for BaiduMap.setMapStatus.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

	Float zoom;
	LatLng target;
	LatLngBounds bounds;

	MapStatusUpdate() {
	}
}
