/*
 * Parses the comment counts of a goods from server JSON into read-only ints: one per rating, plus
 * all and show_order. There is no way to write them back.
 */
package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Comment counts per rating.
 */
public class CommentNumber implements Serializable {

	private int all;
	private int positive;
	private int moderate;
	private int negative;
	private int showOrder;

	public int getAll() {
		return all;
	}

	public int getPositive() {
		return positive;
	}

	public int getModerate() {
		return moderate;
	}

	public int getNegative() {
		return negative;
	}

	public int getShowOrder() {
		return showOrder;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static CommentNumber fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		CommentNumber item = new CommentNumber();
		// optInt also reads counts sent as text, so "all": "25" gives 25.
		item.all = json.optInt("all");
		item.positive = json.optInt("positive");
		item.moderate = json.optInt("moderate");
		item.negative = json.optInt("negative");
		item.showOrder = json.optInt("show_order");
		return item;
	}

}
