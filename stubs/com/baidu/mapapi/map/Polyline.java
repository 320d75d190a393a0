// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Polyline (no registry serves the SDK):
// the line overlay type that BaiduMap.OnPolylineClickListener reports.
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {
}
