package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Goods counts of a shop.
 */
public class GOODSCOUNT implements Serializable {

	/**
	 * All four counts fall back to 0 when the key is missing or the value is not a number, so 0
	 * cannot tell an empty shop from a missing key.
	 */
	private int count;
	private int newGoods;
	private int hotGoods;
	private int bestGoods;

	public int getCount() {
		return count;
	}

	public int getNew_goods() {
		return newGoods;
	}

	public int getHot_goods() {
		return hotGoods;
	}

	public int getBest_goods() {
		return bestGoods;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static GOODSCOUNT fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		GOODSCOUNT item = new GOODSCOUNT();
		item.count = json.optInt("count");
		item.newGoods = json.optInt("new_goods");
		item.hotGoods = json.optInt("hot_goods");
		item.bestGoods = json.optInt("best_goods");
		return item;
	}

}
