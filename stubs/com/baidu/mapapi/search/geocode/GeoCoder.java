// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.geocode.GeoCoder (no registry
// serves the SDK). Answers from the places the run gives (see core.StubPlaces): geocoding finds
// the place whose address or name matches, reverse geocoding lists the places near the point.
// Like the real service it answers later on the main thread, to the listener set at that time.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.StubPlaces;

import java.util.List;

public class GeoCoder {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetGeoCoderResultListener listener;

	private GeoCoder() {
	}

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	/**
	 * Void here; the SDK's geocode returns a boolean, whether the request was sent.
	 */
	public void geocode(GeoCodeOption option) {
		final GeoCodeResult result = new GeoCodeResult();
		String address = option.address == null ? "" : option.address.trim();
		if (address.length() > 0) {
			PoiInfo found = null;
			for (PoiInfo info : StubPlaces.all()) {
				if (!StubPlaces.inCity(info, option.city)) {
					continue;
				}
				if (address.equals(info.address) || address.equals(info.name)) {
					found = info;
					break;
				}
				if (found == null && (info.address.contains(address) || address.contains(info.address))) {
					found = info;
				}
			}
			if (found != null) {
				result.error = SearchResult.ERRORNO.NO_ERROR;
				result.location = found.location;
				result.address = found.address;
			}
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetGeoCodeResult(result);
				}
			}
		});
	}

	/**
	 * Void here too; the SDK's returns a boolean.
	 */
	public void reverseGeoCode(ReverseGeoCodeOption option) {
		final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
		if (option.location != null) {
			List<PoiInfo> near = StubPlaces.near(option.location);
			if (near.size() > 0) {
				result.error = SearchResult.ERRORNO.NO_ERROR;
				result.location = option.location;
				result.address = near.get(0).address;
				result.poiList.addAll(near);
			}
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetReverseGeoCodeResult(result);
				}
			}
		});
	}

	public void destroy() {
		listener = null;
	}
}
