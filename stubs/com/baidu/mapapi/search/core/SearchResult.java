// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.core.SearchResult (no registry
// serves the SDK): the base of every search result, carrying its error code.
package com.baidu.mapapi.search.core;

public class SearchResult {

	public enum ERRORNO {
		NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_ROURE_ADDR
	}

	public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
