// Stand-in for the Baidu search SDK's BikingRouteLine (no registry serves the SDK): one planned
// route, from its start to its end, with its length in metres.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteNode;

public class BikingRouteLine {

	private final RouteNode starting;
	private final RouteNode terminal;
	private final int distance;

	BikingRouteLine(RouteNode starting, RouteNode terminal, int distance) {
		this.starting = starting;
		this.terminal = terminal;
		this.distance = distance;
	}

	public RouteNode getStarting() {
		return starting;
	}

	public RouteNode getTerminal() {
		return terminal;
	}

	public int getDistance() {
		return distance;
	}
}
