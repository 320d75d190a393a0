/*
 * Reads a user rank from JSON with its id, price and name, and writes the same three keys back
 * out.
 */
package com.telnotix.base.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *         {"id":5,"price":null,"rank_name":"积分会员"}
 * 
 */
public class UserRank {

	private int rankId;
	private String price;
	private String rankName;

	public static UserRank fromJson(JSONObject jsonObject) throws JSONException {
		UserRank ur = null;
		if (jsonObject == null)
			return null;
		else {
			ur = new UserRank();
			ur.rankId = jsonObject.optInt("id");
			ur.price = jsonObject.optString("price");
			ur.rankName = jsonObject.optString("rank_name");
		}
		return ur;
	}

	/**
	 * Builds a fresh object from the current fields; rankId is written as a number and the others
	 * as strings.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject jo = new JSONObject();
		JSONArray ja = new JSONArray();
		jo.put("id", this.rankId);
		jo.put("price", this.price);
		jo.put("rank_name", this.rankName);
		return jo;
	}
}
