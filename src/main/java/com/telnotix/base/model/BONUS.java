/*
 * Parses one bonus entry from server JSON into fields that keep amounts and dates as the
 * preformatted text the server sends, and writes the same keys back through toJson. Only the
 * ischecked flag can change after parsing, and it never enters or leaves the JSON.
 */
package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A red packet (bonus). status is allow_use, is_used or expired; bonus_status is 0 unused, 1 used, 2 expired.
 */
public class BONUS implements Serializable {

	private String bonusId;
	private String bonusName;
	private String bonusAmount;
	private String formattedBonusAmount;
	private String typeMoney;
	private String formattedRequestAmount;
	private String formattedStartDate;
	private String formattedEndDate;
	private String sellerName;
	private String status;
	private int bonusStatus;
	/**
	 * Starts false for each parsed bonus, since fromJson does not set it; it changes only through
	 * setIschecked.
	 */
	private boolean ischecked;

	public String getBonus_id() {
		return bonusId;
	}

	public String getBonus_name() {
		return bonusName;
	}

	public String getBonus_amount() {
		return bonusAmount;
	}

	public String getFormatted_bonus_amount() {
		return formattedBonusAmount;
	}

	public String getType_money() {
		return typeMoney;
	}

	public String getFormatted_request_amount() {
		return formattedRequestAmount;
	}

	public String getFormatted_start_date() {
		return formattedStartDate;
	}

	public String getFormatted_end_date() {
		return formattedEndDate;
	}

	public String getSeller_name() {
		return sellerName;
	}

	public String getStatus() {
		return status;
	}

	public int getBonus_status() {
		return bonusStatus;
	}

	public boolean isIschecked() {
		return ischecked;
	}

	public void setIschecked(boolean ischecked) {
		this.ischecked = ischecked;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static BONUS fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		BONUS item = new BONUS();
		// bonus_id is read as text, so a numeric id such as 12 in the JSON comes back as "12".
		item.bonusId = json.optString("bonus_id");
		item.bonusName = json.optString("bonus_name");
		item.bonusAmount = json.optString("bonus_amount");
		item.formattedBonusAmount = json.optString("formatted_bonus_amount");
		item.typeMoney = json.optString("type_money");
		item.formattedRequestAmount = json.optString("formatted_request_amount");
		item.formattedStartDate = json.optString("formatted_start_date");
		item.formattedEndDate = json.optString("formatted_end_date");
		item.sellerName = json.optString("seller_name");
		item.status = json.optString("status");
		// A missing bonus_status becomes 0 through optInt, which reads the same as an unused
		// bonus.
		item.bonusStatus = json.optInt("bonus_status");
		return item;
	}

	public JSONObject toJson() throws JSONException {
		// Writes exactly the eleven keys that fromJson reads, so a bonus that is parsed, written
		// and parsed again keeps every field except ischecked.
		JSONObject json = new JSONObject();
		json.put("bonus_id", bonusId);
		json.put("bonus_name", bonusName);
		json.put("bonus_amount", bonusAmount);
		json.put("formatted_bonus_amount", formattedBonusAmount);
		json.put("type_money", typeMoney);
		json.put("formatted_request_amount", formattedRequestAmount);
		json.put("formatted_start_date", formattedStartDate);
		json.put("formatted_end_date", formattedEndDate);
		json.put("seller_name", sellerName);
		json.put("status", status);
		json.put("bonus_status", bonusStatus);
		return json;
	}

}
