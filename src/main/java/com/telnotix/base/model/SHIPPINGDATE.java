package com.telnotix.base.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A delivery day with its time slots.
 */
public class SHIPPINGDATE implements Serializable {

	private String date;
	private ArrayList<TIME> time = new ArrayList<>();
	/**
	 * select is screen state and is never read from JSON.
	 */
	private boolean select;

	public String getDate() {
		return date;
	}

	public ArrayList<TIME> getTime() {
		return time;
	}

	public boolean isSelect() {
		return select;
	}

	public void setIsSelect(boolean select) {
		this.select = select;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static SHIPPINGDATE fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		SHIPPINGDATE item = new SHIPPINGDATE();
		item.date = json.optString("date");
		JSONArray timeArray = json.optJSONArray("time");
		if (timeArray != null) {
			for (int i = 0; i < timeArray.length(); i++) {
				// A slot that is not an object makes getJSONObject throw JSONException, so the
				// whole day fails to parse.
				item.time.add(TIME.fromJson(timeArray.getJSONObject(i)));
			}
		}
		return item;
	}

}
