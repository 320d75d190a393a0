// Stand-in for the Baidu search SDK's PoiIndoorResult (no registry serves the SDK); the stand-in
// search makes no indoor queries, so it never delivers one.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
