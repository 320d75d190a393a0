package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Map position as the server sends it: both coordinates stay strings. distance comes with a shop's
 * location and is not sent back.
 */
public class LOCATION implements Serializable {

	private String latitude;
	private String longitude;
	private String distance;

	public LOCATION() {
	}

	/**
	 * The arguments run longitude first, then latitude, the opposite of the field order; swapping
	 * them silently swaps the coordinates.
	 */
	public LOCATION(String longitude, String latitude) {
		this.longitude = longitude;
		this.latitude = latitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getDistance() {
		return distance;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static LOCATION fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		LOCATION item = new LOCATION();
		item.latitude = json.optString("latitude");
		item.longitude = json.optString("longitude");
		item.distance = json.optString("distance");
		return item;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		// distance is never sent. JSONObject.put drops a key whose value is null, so an instance
		// from the no-argument constructor serializes to {}.
		json.put("latitude", latitude);
		json.put("longitude", longitude);
		return json;
	}

}
