package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A merchant application as admin/merchant/process reports it.
 */
public class MERCHANT_PROCESS_INFO implements Serializable {

	/**
	 * Every field is a string, including mobile, so leading zeros or a plus sign are kept.
	 */
	private String responsiblePerson;
	private String email;
	private String mobile;
	private String sellerName;
	private String sellerCategory;
	private String address;
	private String remark;

	public MERCHANT_PROCESS_INFO() {
	}

	/**
	 * What the sign-up screens pass on to the schedule screen; the remark stays empty.
	 */
	public MERCHANT_PROCESS_INFO(String responsiblePerson, String email, String mobile, String sellerName, String sellerCategory,
			String address) {
		// remark is left null here, while fromJson turns a missing remark into an empty string, so
		// readers of getRemark must handle both.
		this.responsiblePerson = responsiblePerson;
		this.email = email;
		this.mobile = mobile;
		this.sellerName = sellerName;
		this.sellerCategory = sellerCategory;
		this.address = address;
	}

	public String getResponsible_person() {
		return responsiblePerson;
	}

	public String getEmail() {
		return email;
	}

	public String getMobile() {
		return mobile;
	}

	public String getSeller_name() {
		return sellerName;
	}

	public String getSeller_category() {
		return sellerCategory;
	}

	public String getAddress() {
		return address;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static MERCHANT_PROCESS_INFO fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		MERCHANT_PROCESS_INFO item = new MERCHANT_PROCESS_INFO();
		// Unlike SETTLE_IN_INFO, this carries a remark but no validate type, region ids or
		// location.
		item.responsiblePerson = json.optString("responsible_person");
		item.email = json.optString("email");
		item.mobile = json.optString("mobile");
		item.sellerName = json.optString("seller_name");
		item.sellerCategory = json.optString("seller_category");
		item.address = json.optString("address");
		item.remark = json.optString("remark");
		return item;
	}

}
