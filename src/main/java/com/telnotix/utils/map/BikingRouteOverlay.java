/*
 * Turns the cycling route given to setData into marker options. OverlayManager gets the map
 * through the constructor and reads the options from getOverlayOptions. Until a line has been set,
 * getOverlayOptions returns null rather than a list.
 */
package com.telnotix.utils.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.search.route.BikingRouteLine;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a planned cycling route on the map: a marker at its start and one at its end.
 */
public class BikingRouteOverlay extends OverlayManager {

    private BikingRouteLine routeLine;

    public BikingRouteOverlay(BaiduMap map) {
        super(map);
    }

    /**
     * This only stores the line. The markers are built from it when getOverlayOptions is next
     * read.
     */
    public void setData(BikingRouteLine line) {
        this.routeLine = line;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        if (routeLine == null) {
            return null;
        }
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        // Each end is checked on its own, so a route missing its start still gets its end marker.
        // With both ends missing, the list is returned empty.
        if (routeLine.getStarting() != null) {
            options.add(new MarkerOptions().position(routeLine.getStarting().getLocation())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.route_start_marker)).zIndex(10));
        }
        if (routeLine.getTerminal() != null) {
            options.add(new MarkerOptions().position(routeLine.getTerminal().getLocation())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.route_end_marker)).zIndex(10));
        }
        return options;
    }

    /**
     * The route's end markers only show where it runs; tapping them does nothing more.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    /**
     * Route polylines get the same handling as the markers: the click handler returns false and
     * does nothing else.
     */
    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
