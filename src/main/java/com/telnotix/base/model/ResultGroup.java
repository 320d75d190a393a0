/*
 * Parses a typed group of results from JSON, keeping each element of the "result" array as a raw
 * JSONObject.
 */
package com.telnotix.base.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultGroup {

	private String type;
	private ArrayList<JSONObject> results = new ArrayList<JSONObject>();

	public String getType() {
		return type;
	}

	public static ResultGroup fromJson(JSONObject jsonObject) throws JSONException {
		ResultGroup result = null;
		if (jsonObject == null)
			return null;
		else {
			result = new ResultGroup();
			result.type = jsonObject.optString("type");
			JSONArray resultArr = jsonObject.optJSONArray("result");
			if (resultArr != null && resultArr.length() > 0) {
				for (int i = 0; i < resultArr.length(); i++) {
					// getJSONObject throws JSONException on a non-object element, failing the
					// whole group; a missing or empty array leaves results empty.
					JSONObject resultObj = resultArr.getJSONObject(i);
					result.results.add(resultObj);
				}
			}
		}
		return result;
	}

}
