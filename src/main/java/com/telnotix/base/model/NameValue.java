/*
 * Holds one name and value pair read from JSON and writes it back out under the same two keys.
 */
package com.telnotix.base.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 *         {"name":"color","value":"green"}
 * 
 */
public class NameValue {

	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public static NameValue fromJson(JSONObject jsonObject) throws JSONException {
		NameValue ur = null;
		if (jsonObject == null)
			return null;
		else {
			ur = new NameValue();
			ur.name = jsonObject.optString("name");
			ur.value = jsonObject.optString("value");
		}
		return ur;
	}

	/**
	 * Builds a new object from the current fields, so a parsed instance serializes to the shape it
	 * was read from.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject jo = new JSONObject();
		JSONArray ja = new JSONArray();
		jo.put("name", this.name);
		jo.put("value", this.value);
		return jo;
	}
}
