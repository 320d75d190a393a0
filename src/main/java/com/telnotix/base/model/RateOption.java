/*
 * Maps one rating option from JSON, storing the id key in itemId along with value, label_value and
 * rate as strings; null input gives null and absent keys give empty strings.
 */
package com.telnotix.base.model;

import org.json.JSONException;
import org.json.JSONObject;

public class RateOption {
	private String labelValue;
	private String rate;
	private String itemId;
	private String value;

	public String getLabelValue() {
		return labelValue;
	}

	public String getRate() {
		return rate;
	}

	public String getItemId() {
		return itemId;
	}

	public String getValue() {
		return value;
	}

	public static RateOption fromJson(JSONObject json) throws JSONException {
		if (json == null)
			return null;
		RateOption item = new RateOption();
		item.itemId = json.optString("id");
		item.value = json.optString("value");
		item.labelValue = json.optString("label_value");
		item.rate = json.optString("rate");
		return item;
	}
}
