/*
 * Carries the count and page that toJson writes into a new JSON object; both are 0 until their
 * setters are called.
 */
package com.telnotix.base.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageParams {
	private int count;
	private int page;

	public void setCount(int count) {
		this.count = count;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject object = new JSONObject();
		new JSONArray();
		object.put("count", count);
		object.put("page", page);
		return object;
	}
}
