/*
 * Holds the shop-wide settings as strings. fromJson copies seven keys of a reply object into
 * private fields, the getters hand them out, and toJson writes the same seven keys back. A parsed
 * config therefore round-trips through toJson and fromJson to the same values. No field can change
 * after parsing, since there are no setters.
 */
package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shop-wide settings from shop/config.
 */
public class ShopConfig implements Serializable {

	private String shopAddress;
	private String themeColor;
	private String servicePhone;
	private String siteUrl;
	private String bgImageUrl;
	private String instructionsUrl;
	private String host;

	/**
	 * Returns the value read from the shop_address key.
	 */
	public String getAddress() {
		return shopAddress;
	}

	public String getThemeColor() {
		return themeColor;
	}

	public String getServicePhone() {
		return servicePhone;
	}

	public String getSiteUrl() {
		return siteUrl;
	}

	public String getBgImageUrl() {
		return bgImageUrl;
	}

	public String getInstructionsUrl() {
		return instructionsUrl;
	}

	public String getHost() {
		return host;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static ShopConfig fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		ShopConfig item = new ShopConfig();
		// optString yields an empty string for a missing key, so every field of a parsed config is
		// non-null.
		item.shopAddress = json.optString("shop_address");
		item.themeColor = json.optString("theme_color");
		item.servicePhone = json.optString("service_phone");
		item.siteUrl = json.optString("site_url");
		item.bgImageUrl = json.optString("bg_image_url");
		item.instructionsUrl = json.optString("instructions_url");
		item.host = json.optString("host");
		return item;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		// A config made with new rather than fromJson has null fields, and JSONObject.put drops
		// the key for a null value.
		json.put("shop_address", shopAddress);
		json.put("theme_color", themeColor);
		json.put("service_phone", servicePhone);
		json.put("site_url", siteUrl);
		json.put("bg_image_url", bgImageUrl);
		json.put("instructions_url", instructionsUrl);
		json.put("host", host);
		return json;
	}

}
