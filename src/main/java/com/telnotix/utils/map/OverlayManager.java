/*
 * Keeps track of overlays that a subclass describes and places them on a Baidu map as one group.
 * draw first calls clear to remove what the previous draw added, then asks getOverlayOptions for a
 * fresh list and adds each option to the map. The handles the map returns are stored so clear can
 * remove them later and zoomToFit can read marker positions. If the map is null, all three
 * operations return without doing anything.
 */
package com.telnotix.utils.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *  用于管理该{@link com.baidu.mapapi.map.BaiduMap}
 *  所有的{@link Overlay}，并提供对其批量操作的接口。
 *  
 * 可继承该类，并实现{@link OverlayManager#getOverlayOptions}，
 * 添加Overlay并管理。
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener,
		BaiduMap.OnPolylineClickListener {

	BaiduMap map = null;
	private List<OverlayOptions> optionsList = null;
	List<Overlay> overlays = null;

	public OverlayManager(BaiduMap map) {
		this.map = map;
		if (optionsList == null)
			optionsList = new ArrayList<OverlayOptions>();
		if (overlays == null)
			overlays = new ArrayList<Overlay>();

	}

	/**
	 * 由开发者实现，添加自己的Overlay
	 * @return 待添加的Overlay列表
	 */
	public abstract List<OverlayOptions> getOverlayOptions();

	/**
	 * 将所有Overlay 添加到地图上
	 */
	public final void draw() {
		if (map == null) {
			return;
		}
		// Clearing first removes the previous draw's shapes and empties both lists, so repeated
		// draws do not stack duplicates on the map.
		clear();
		if (getOverlayOptions() != null) {
			optionsList.addAll(getOverlayOptions());
		}

		for (OverlayOptions options : optionsList) {
			// Keep each returned handle, because clear and zoomToFit work only on these stored
			// overlays.
			overlays.add(map.addOverlay(options));
		}

	}

	/**
	 * 将所有Overlay 从 地图上消除
	 */
	public final void clear() {
		if (map == null) {
			return;
		}
		// Takes each overlay off the map through its handle, then empties both lists so the next
		// draw starts from nothing.
		for (Overlay mMarker : overlays) {
			mMarker.remove();
		}
		optionsList.clear();
		overlays.clear();
	}

	/**
	 * 缩放地图，使所有Overlay都在合适的视野内<br>
	 * 注： 该方法只对Marker类型的overlay有效
	 */
	public void zoomToFit() {
		if(map == null) {
			return;
		}
		// With no stored overlays the map view is left unchanged; otherwise the bounds include
		// only Marker positions.
		if (overlays.size() > 0) {
			LatLngBounds.Builder builder = new LatLngBounds.Builder();
			for (Overlay overlay : overlays) {
				// polyline 中的点可能太多，只按marker 缩放
				if (overlay instanceof Marker) {
					builder.include(((Marker) overlay).getPosition());
				}
			}
			map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder
					.build()));
		}
	}

}
