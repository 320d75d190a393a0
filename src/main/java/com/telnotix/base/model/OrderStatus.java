/*
 * Parses one order status entry from JSON into four strings; the caller must pass a non-null
 * object, since fromJson reads it without a null check, and missing keys become empty strings.
 */
package com.telnotix.base.model;

import org.json.JSONObject;

public class OrderStatus {
	private String status;
	private String orderStatus;
	private String message;
	private String time;

	public String getStatus() {
		return status;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getMessage() {
		return message;
	}

	public String getTime() {
		return time;
	}

	public static OrderStatus fromJson(JSONObject json) {
		OrderStatus item = new OrderStatus();
		item.status = json.optString("status");
		item.orderStatus = json.optString("order_status");
		item.message = json.optString("message");
		item.time = json.optString("time");
		return item;
	}
}
