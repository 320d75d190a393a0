// Stand-in for the Baidu location SDK's com.baidu.location.LocationClient (no registry serves the
// SDK). A location fix comes from a device, so here it comes from settings the run or test gives
// as system properties: "stub.location.lat", "stub.location.lng" (degrees), and optionally
// "stub.location.city", "stub.location.province", "stub.location.address". start() reports a fix
// on the main thread to the registered listeners (again every scan span when that is 1000 ms or
// more, until stop()). Without lat/lng the fix is a failure (TypeCriteriaException, no position).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.StubPlaces;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			BDLocation location = currentFix();
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
			if (started && option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
		handler.removeCallbacks(report);
		handler.post(report);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(report);
	}

	private BDLocation currentFix() {
		BDLocation location = new BDLocation();
		location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
		String lat = System.getProperty("stub.location.lat");
		String lng = System.getProperty("stub.location.lng");
		if (lat == null || lng == null) {
			location.locType = BDLocation.TypeCriteriaException;
			return location;
		}
		location.locType = BDLocation.TypeNetWorkLocation;
		location.latitude = Double.parseDouble(lat);
		location.longitude = Double.parseDouble(lng);
		location.radius = 30f;
		location.province = System.getProperty("stub.location.province");
		location.city = System.getProperty("stub.location.city");
		location.addrStr = System.getProperty("stub.location.address");
		if (option.needLocationPoiList) {
			location.poiList = new ArrayList<Poi>();
			List<PoiInfo> near = StubPlaces.near(new LatLng(location.latitude, location.longitude));
			for (int i = 0; i < near.size(); i++) {
				PoiInfo info = near.get(i);
				location.poiList.add(new Poi(info.uid, info.name, 1.0 - (double) i / near.size()));
			}
		}
		return location;
	}
}
