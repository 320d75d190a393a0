package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The order just placed, as flow/done answers.
 */
public class ORDER_INFO implements Serializable {

	private String orderId;
	private String orderAmount;
	private String payCode;

	public String getOrder_id() {
		return orderId;
	}

	public String getOrder_amount() {
		return orderAmount;
	}

	public String getPay_code() {
		return payCode;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static ORDER_INFO fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		ORDER_INFO item = new ORDER_INFO();
		item.orderId = json.optString("order_id");
		// order_amount and pay_code stay the server's strings. Nothing here parses the amount, so
		// its format is whatever the server sends.
		item.orderAmount = json.optString("order_amount");
		item.payCode = json.optString("pay_code");
		return item;
	}

}
