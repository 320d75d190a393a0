/*
 * Holds one coupon as received from the server and converts it between a JSONObject and its
 * fields. fromJson copies ten keys through the setters, and toJson writes the same ten keys back,
 * so a coupon that is parsed and re-serialised keeps the same key set. Money values are kept as
 * strings in two forms, a raw amount and a preformatted text. No arithmetic or formatting happens
 * here, and callers choose which form to show.
 */
package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/** 
 *  优惠券实体类
 */
@SuppressWarnings("serial")
public class COUPON implements Serializable {

	private int bonus_id; //优惠券编号
	private String bonus_name; //优惠券名字
	private String bonus_amount; //优惠券金额
	/**
	 * Display text for bonus_amount, stored exactly as received; nothing here keeps it consistent
	 * with the raw value.
	 */
	private String formatted_bonus_amount;  
	private String request_amount; //达到最小价格能使用
	/**
	 * Display text for request_amount, likewise stored as received.
	 */
	private String formatted_request_amount;
	/**
	 * Start and end dates arrive already formatted as text and are never parsed, so their validity
	 * and order are not checked.
	 */
	private String formatted_start_date;
	private String formatted_end_date;
	private String shop_name;
	private int received_coupon; //个人领取次数

	public int getBonus_id() {
		return bonus_id;
	}

	public void setBonus_id(int bonus_id) {
		this.bonus_id = bonus_id;
	}

	public String getBonus_name() {
		return bonus_name;
	}

	public void setBonus_name(String bonus_name) {
		this.bonus_name = bonus_name;
	}

	public String getBonus_amount() {
		return bonus_amount;
	}

	public void setBonus_amount(String bonus_amount) {
		this.bonus_amount = bonus_amount;
	}

	public String getFormatted_bonus_amount() {
		return formatted_bonus_amount;
	}

	public void setFormatted_bonus_amount(String formatted_bonus_amount) {
		this.formatted_bonus_amount = formatted_bonus_amount;
	}

	public String getRequest_amount() {
		return request_amount;
	}

	public void setRequest_amount(String request_amount) {
		this.request_amount = request_amount;
	}

	public String getFormatted_request_amount() {
		return formatted_request_amount;
	}

	public void setFormatted_request_amount(String formatted_request_amount) {
		this.formatted_request_amount = formatted_request_amount;
	}

	public String getFormatted_start_date() {
		return formatted_start_date;
	}

	public void setFormatted_start_date(String formatted_start_date) {
		this.formatted_start_date = formatted_start_date;
	}

	public String getFormatted_end_date() {
		return formatted_end_date;
	}

	public void setFormatted_end_date(String formatted_end_date) {
		this.formatted_end_date = formatted_end_date;
	}
	
	

	public int getReceived_coupon() {
		return received_coupon;
	}

	public void setReceived_coupon(int received_coupon) {
		this.received_coupon = received_coupon;
	}

	public String getShop_name() {
		return shop_name;
	}

	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}

	/**
	 * Returns null for null input; otherwise no key is required, since optString gives an empty
	 * string and optInt gives 0 for a missing key, so a bare {} yields a coupon with bonus_id 0
	 * and all text fields empty.
	 */
	public static COUPON fromJson(JSONObject paramJSONObject)
			throws JSONException {
		if (paramJSONObject == null)
			return null;
		COUPON category = new COUPON();
		category.setBonus_id(paramJSONObject.optInt("bonus_id"));
		category.setBonus_name(paramJSONObject.optString("bonus_name"));
		category.setBonus_amount(paramJSONObject.optString("bonus_amount"));
		category.setFormatted_bonus_amount(paramJSONObject.optString("formatted_bonus_amount"));
		category.setRequest_amount(paramJSONObject.optString("request_amount"));
		category.setFormatted_request_amount(paramJSONObject.optString("formatted_request_amount"));
		category.setFormatted_start_date(paramJSONObject.optString("formatted_start_date"));
		category.setFormatted_end_date(paramJSONObject.optString("formatted_end_date"));
		category.setShop_name(paramJSONObject.optString("shop_name"));
		// An absent or unparsable received_coupon also becomes 0, which looks the same as a real
		// count of zero.
		category.setReceived_coupon(paramJSONObject.optInt("received_coupon"));
		return category;
	}

	/**
	 * The key order differs from fromJson but the key names match; a field that is still null, as
	 * on a coupon made with new and never filled, leaves its key out because put drops null
	 * values.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject localJSONObject1 = new JSONObject();
		localJSONObject1.put("bonus_id", this.bonus_id);
		localJSONObject1.put("bonus_name", this.bonus_name);
		localJSONObject1.put("bonus_amount", this.bonus_amount);
		localJSONObject1.put("formatted_bonus_amount", this.formatted_bonus_amount);
		localJSONObject1.put("formatted_start_date", this.formatted_start_date);
		localJSONObject1.put("formatted_end_date", this.formatted_end_date);
		localJSONObject1.put("formatted_request_amount", this.formatted_request_amount);
		localJSONObject1.put("request_amount", this.request_amount);
		localJSONObject1.put("shop_name", this.shop_name);
		localJSONObject1.put("received_coupon", this.received_coupon);
		return localJSONObject1;
	}

}
