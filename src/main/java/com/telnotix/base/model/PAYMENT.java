package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A payment method. is_cod and is_online are "1"/"0" flags.
 */
public class PAYMENT implements Serializable {

	private String payId;
	private String payCode;
	private String payName;
	private String isCod;
	private String isOnline;
	/**
	 * selected is screen state. fromJson never sets it, so every parsed method starts unselected.
	 */
	private boolean selected;

	public String getPay_id() {
		return payId;
	}

	public String getPay_code() {
		return payCode;
	}

	public String getPay_name() {
		return payName;
	}

	public String getIs_cod() {
		return isCod;
	}

	public String getIs_online() {
		return isOnline;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setIsSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static PAYMENT fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		PAYMENT item = new PAYMENT();
		item.payId = json.optString("pay_id");
		item.payCode = json.optString("pay_code");
		item.payName = json.optString("pay_name");
		// The flags are kept as strings. A missing key gives "", which equals neither "1" nor "0".
		item.isCod = json.optString("is_cod");
		item.isOnline = json.optString("is_online");
		return item;
	}

}
