/*
 * Writes a dragged marker's final latitude and longitude into the map activity's two text fields
 * as decimal strings, ready for the confirm button. Drag start and drag progress events are
 * ignored.
 */
package com.telnotix.module.sign;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class SettleMapMarkerDragListener implements BaiduMap.OnMarkerDragListener
{
	final SettleMapActivity activity;

	SettleMapMarkerDragListener(SettleMapActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onMarkerDragStart(Marker marker)
	{
	}

	@Override
	public void onMarkerDrag(Marker marker)
	{
	}

	@Override
	public void onMarkerDragEnd(Marker marker)
	{
		this.activity.etLat.setText(marker.getPosition().latitude + "");
		this.activity.etLng.setText(marker.getPosition().longitude + "");
	}
}
