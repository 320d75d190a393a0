package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A shop's ratings as percent strings, e.g. "98%".
 */
public class SHOPCOMMENT implements Serializable {

	private String commentGoods;
	private String commentDelivery;
	private String commentServer;

	public String getComment_goods() {
		return commentGoods;
	}

	public String getComment_delivery() {
		return commentDelivery;
	}

	public String getComment_server() {
		return commentServer;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static SHOPCOMMENT fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		SHOPCOMMENT item = new SHOPCOMMENT();
		// Ratings stay strings with the percent sign, so strip it before parsing a number. A
		// missing key gives "", not "0%".
		item.commentGoods = json.optString("comment_goods");
		item.commentDelivery = json.optString("comment_delivery");
		item.commentServer = json.optString("comment_server");
		return item;
	}

}
