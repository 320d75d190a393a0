// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView (no registry serves the SDK).
// A map is a renderer: this view draws nothing and has no children; it only holds the BaiduMap
// whose state (overlays, centre, zoom, location layer) the app drives.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

	private final BaiduMap map = new BaiduMap();

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	public void showZoomControls(boolean show) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
		map.clear();
	}
}
