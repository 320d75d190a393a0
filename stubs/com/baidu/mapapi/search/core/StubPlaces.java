// Part of the stand-in for the Baidu search SDK (no registry serves it): the places that the
// stand-in geocoder, POI search and location client answer from. A run or test gives them as a
// JSON file named by the system property "stub.places":
//   [{"name": "...", "address": "...", "city": "...", "lat": 31.23, "lng": 121.47}, ...]
// Without the property there are no places and every search finds nothing.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class StubPlaces {

	/** Places farther than this from a point are not "near" it. */
	public static final double NEAR_METRES = 2000;

	private StubPlaces() {
	}

	/**
	 * All places of the file named by "stub.places", read afresh on each call so a test can
	 * change it. A missing or unreadable file gives no places.
	 */
	public static List<PoiInfo> all() {
		List<PoiInfo> places = new ArrayList<PoiInfo>();
		String path = System.getProperty("stub.places");
		if (path == null || path.length() == 0) {
			return places;
		}
		try {
			JSONArray array = new JSONArray(readFile(path));
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				PoiInfo info = new PoiInfo();
				info.uid = item.optString("uid", String.valueOf(i + 1));
				info.name = item.optString("name");
				info.address = item.optString("address");
				info.city = item.optString("city");
				info.location = new LatLng(item.optDouble("lat"), item.optDouble("lng"));
				places.add(info);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return places;
	}

	/**
	 * The places within NEAR_METRES of the point, nearest first.
	 */
	public static List<PoiInfo> near(final LatLng point) {
		List<PoiInfo> result = new ArrayList<PoiInfo>();
		for (PoiInfo info : all()) {
			if (distance(point, info.location) <= NEAR_METRES) {
				result.add(info);
			}
		}
		Collections.sort(result, new Comparator<PoiInfo>() {
			@Override
			public int compare(PoiInfo a, PoiInfo b) {
				return Double.compare(distance(point, a.location), distance(point, b.location));
			}
		});
		return result;
	}

	/**
	 * Great-circle distance between two points in metres.
	 */
	public static double distance(LatLng from, LatLng to) {
		double dLat = Math.toRadians(to.latitude - from.latitude);
		double dLng = Math.toRadians(to.longitude - from.longitude);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(from.latitude)) * Math.cos(Math.toRadians(to.latitude))
				* Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * 6371000.0 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	/**
	 * True when the given city is blank or names the place's city (either one containing the
	 * other, so "Shanghai" matches "Shanghai City").
	 */
	public static boolean inCity(PoiInfo info, String city) {
		if (city == null || city.trim().length() == 0) {
			return true;
		}
		String c = city.trim();
		return info.city.contains(c) || (info.city.length() > 0 && c.contains(info.city));
	}

	private static String readFile(String path) throws IOException {
		InputStream in = new FileInputStream(path);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
