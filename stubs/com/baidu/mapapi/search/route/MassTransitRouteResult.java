// Stand-in for the Baidu search SDK's MassTransitRouteResult (no registry serves the SDK); the stand-in
// route search plans only biking routes, so it never delivers one.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class MassTransitRouteResult extends SearchResult {
}
