// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiSearch (no registry serves
// the SDK). A city search answers, on the main thread, with the places the run gives (see
// core.StubPlaces) in that city whose name, address or city contains the keyword.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.StubPlaces;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetPoiSearchResultListener listener;

	private PoiSearch() {
	}

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	/**
	 * Void here; the SDK's searchInCity returns a boolean, whether the request was sent.
	 */
	public void searchInCity(PoiCitySearchOption option) {
		String keyword = option.keyword == null ? "" : option.keyword.trim();
		List<PoiInfo> matches = new ArrayList<PoiInfo>();
		for (PoiInfo info : StubPlaces.all()) {
			if (StubPlaces.inCity(info, option.city) && (info.name.contains(keyword)
					|| info.address.contains(keyword) || info.city.contains(keyword))) {
				matches.add(info);
			}
		}
		final PoiResult result = new PoiResult();
		int from = option.pageNum * PoiCitySearchOption.PAGE_CAPACITY;
		if (from < matches.size()) {
			result.error = SearchResult.ERRORNO.NO_ERROR;
			result.pois.addAll(matches.subList(from,
					Math.min(matches.size(), from + PoiCitySearchOption.PAGE_CAPACITY)));
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetPoiResult(result);
				}
			}
		});
	}

	public void destroy() {
		listener = null;
	}
}
