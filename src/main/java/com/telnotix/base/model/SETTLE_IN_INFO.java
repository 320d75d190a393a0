/*
 * Holds a merchant application that fromJson reads: text fields as strings, the validate type and
 * the province, city and district values as ints, and a nested LOCATION built by
 * LOCATION.fromJson. There are no setters, so the values stay as parsed.
 */
package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A merchant application as admin/merchant/preaudit returns it for a new sign-up.
 */
public class SETTLE_IN_INFO implements Serializable {

	private String responsiblePerson;
	private String email;
	private String mobile;
	private String sellerName;
	private String sellerCategory;
	private String address;
	private int validateType;
	/**
	 * Each of the three region values is read with optInt, so a missing or non-numeric one is 0,
	 * and that 0 cannot be told apart from a real 0.
	 */
	private int province;
	private int city;
	private int district;
	private LOCATION location;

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

	public int getValidate_type() {
		return validateType;
	}

	public int getProvince() {
		return province;
	}

	public int getCity() {
		return city;
	}

	public int getDistrict() {
		return district;
	}

	public LOCATION getLocation() {
		return location;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static SETTLE_IN_INFO fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		SETTLE_IN_INFO item = new SETTLE_IN_INFO();
		item.responsiblePerson = json.optString("responsible_person");
		item.email = json.optString("email");
		item.mobile = json.optString("mobile");
		item.sellerName = json.optString("seller_name");
		item.sellerCategory = json.optString("seller_category");
		item.address = json.optString("address");
		item.validateType = json.optInt("validate_type");
		item.province = json.optInt("province");
		item.city = json.optInt("city");
		item.district = json.optInt("district");
		// LOCATION.fromJson returns null for a null argument, so getLocation is null when location
		// is missing or not an object; callers need to check before reading coordinates.
		item.location = LOCATION.fromJson(json.optJSONObject("location"));
		return item;
	}

}
