/*
 * Serializes a whole-number price minimum and maximum; nothing in this class assigns them, so a
 * new instance writes 0 for both.
 */
package com.telnotix.base.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 价格范围
public class PriceRange {

	private int priceMin;
	private int priceMax;

	public JSONObject toJson() throws JSONException {
		JSONObject jo = new JSONObject();
		JSONArray ja = new JSONArray();
		jo.put("price_min", this.priceMin);
		jo.put("price_max", this.priceMax);
		return jo;
	}

}
