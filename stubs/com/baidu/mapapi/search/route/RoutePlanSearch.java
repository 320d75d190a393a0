// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.route.RoutePlanSearch (no registry
// serves the SDK). A biking search answers, on the main thread, with one straight route from the
// start to the end point whose length is their great-circle distance in metres.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.StubPlaces;

public class RoutePlanSearch {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetRoutePlanResultListener listener;

	private RoutePlanSearch() {
	}

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	/**
	 * Void here; the SDK's bikingSearch returns a boolean, whether the request was sent.
	 */
	public void bikingSearch(BikingRoutePlanOption option) {
		final BikingRouteResult result = new BikingRouteResult();
		if (option.from != null && option.to != null) {
			int distance = (int) Math.round(StubPlaces.distance(option.from.location, option.to.location));
			result.routeLines.add(new BikingRouteLine(new RouteNode(option.from.location),
					new RouteNode(option.to.location), distance));
			result.error = SearchResult.ERRORNO.NO_ERROR;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetBikingRouteResult(result);
				}
			}
		});
	}

	public void destroy() {
		listener = null;
	}
}
