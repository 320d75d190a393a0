/*
 * Holds one account record that fromJson reads with one optString per key. There are no setters,
 * so it stays as parsed. Every field, amounts and flags included, is a string, so callers convert
 * or compare the text themselves.
 */
package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An account record: type is "deposit" or "raply" (withdrawal); is_paid is "1" or "0".
 */
public class RECHARGE_INFO implements Serializable {

	private String accountId;
	private String amount;
	private String addTime;
	/**
	 * Compared as text with the values named in the class comment. An absent type reads as the
	 * empty string and matches neither.
	 */
	private String type;
	private String typeLable;
	private String isPaid;
	private String payStatus;
	private String paymentId;
	private String paymentName;

	public String getAccount_id() {
		return accountId;
	}

	public String getAmount() {
		return amount;
	}

	public String getAdd_time() {
		return addTime;
	}

	public String getType() {
		return type;
	}

	public String getType_lable() {
		return typeLable;
	}

	public String getIs_paid() {
		return isPaid;
	}

	public String getPay_status() {
		return payStatus;
	}

	public String getPayment_id() {
		return paymentId;
	}

	public String getPayment_name() {
		return paymentName;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static RECHARGE_INFO fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		RECHARGE_INFO item = new RECHARGE_INFO();
		item.accountId = json.optString("account_id");
		item.amount = json.optString("amount");
		item.addTime = json.optString("add_time");
		item.type = json.optString("type");
		// The key is read as "type_lable"; renaming it here would leave this field always empty.
		item.typeLable = json.optString("type_lable");
		item.isPaid = json.optString("is_paid");
		item.payStatus = json.optString("pay_status");
		item.paymentId = json.optString("payment_id");
		item.paymentName = json.optString("payment_name");
		return item;
	}

}
