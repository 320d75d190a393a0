// Stand-in for the Baidu search SDK's PoiDetailResult (no registry serves the SDK); the
// stand-in search makes no detail queries, so it never delivers one.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
