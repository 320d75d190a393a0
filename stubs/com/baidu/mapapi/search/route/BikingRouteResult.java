// Stand-in for the Baidu search SDK's BikingRouteResult (no registry serves the SDK).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class BikingRouteResult extends SearchResult {

	final List<BikingRouteLine> routeLines = new ArrayList<BikingRouteLine>();

	public List<BikingRouteLine> getRouteLines() {
		return routeLines;
	}
}
