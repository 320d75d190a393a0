/*
 * Collects an order's delivery and server ratings plus per-goods comment items parsed from JSON;
 * fromJson fills the fields, and the constructor starts goods as an empty list.
 */
package com.telnotix.base.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentSummary {
	private int deliveryRating;
	private int serverRating;
	private ArrayList<CommentItem> goods;

	public int getDeliveryRating() {
		return deliveryRating;
	}

	public int getServerRating() {
		return serverRating;
	}

	public ArrayList<CommentItem> getGoods() {
		return goods;
	}

	public CommentSummary() {
		goods = new ArrayList<CommentItem>();
	}

	public static CommentSummary fromJson(JSONObject json) throws JSONException {
		if (json == null)
			return null;
		CommentSummary item = new CommentSummary();

		item.deliveryRating = json.optInt("comment_delivery");
		item.serverRating = json.optInt("comment_server");

		// A missing or non-array comment_goods leaves goods empty, not null; a non-object element
		// makes getJSONObject throw.
		JSONArray goods = json.optJSONArray("comment_goods");
		if (goods != null) {
			for (int i = 0; i < goods.length(); ++i) {
				CommentItem commentItem = CommentItem.fromJson(goods
						.getJSONObject(i));
				item.goods.add(commentItem);
			}
		}
		return item;
	}
}
