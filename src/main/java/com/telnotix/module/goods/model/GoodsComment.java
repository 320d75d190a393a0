package com.telnotix.module.goods.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A comment on a goods or a shop.
 */
public class GoodsComment implements Serializable {

	private String userName;
	private String content;
	private String rank;
	private String createTime;

	public String getUserName() {
		return userName;
	}

	public String getContent() {
		return content;
	}

	public String getRank() {
		return rank;
	}

	public String getCreateTime() {
		return createTime;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static GoodsComment fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		// Every field is read with optString, so a missing key gives an empty string and never
		// null.
		GoodsComment item = new GoodsComment();
		item.userName = json.optString("user_name");
		item.content = json.optString("content");
		// The rank stays text; GoodsCommetView parses it as a float and shows 0 stars when that
		// fails.
		item.rank = json.optString("rank");
		item.createTime = json.optString("create_time");
		return item;
	}

}
