/*
 * Holds a shop's home data, parsed in one pass by fromJson. Flat keys become strings, location,
 * goods_count and comment go to LOCATION, GOODSCOUNT and SHOPCOMMENT, and each favours element is
 * built by FAVOUR.fromJson. Only the favours list is created with the object, so it is never null,
 * while the three nested objects are null whenever their key is missing or not an object. Nothing
 * has a setter.
 */
package com.telnotix.base.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A shop's home data (merchant/home/data).
 */
public class SHOPDATA implements Serializable {

	private String sellerName;
	private String sellerLogo;
	private String sellerBanner;
	private String sellerNotice;
	private String sellerDescription;
	private String shopName;
	private String shopAddress;
	private String telephone;
	private String labelTradeTime;
	private String manageMode;
	/**
	 * Kept here as well as inside location; each comes from its own key, and fromJson does not
	 * relate them.
	 */
	private String distance;
	private LOCATION location;
	private ArrayList<FAVOUR> favours = new ArrayList<>();
	private GOODSCOUNT goodsCount;
	private SHOPCOMMENT comment;

	public String getSeller_name() {
		return sellerName;
	}

	public String getSeller_logo() {
		return sellerLogo;
	}

	public String getSeller_banner() {
		return sellerBanner;
	}

	public String getSeller_notice() {
		return sellerNotice;
	}

	public String getSeller_description() {
		return sellerDescription;
	}

	public String getShop_name() {
		return shopName;
	}

	public String getShop_address() {
		return shopAddress;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getLabel_trade_time() {
		return labelTradeTime;
	}

	public String getManage_mode() {
		return manageMode;
	}

	public String getDistance() {
		return distance;
	}

	public LOCATION getLocation() {
		return location;
	}

	public ArrayList<FAVOUR> getFavours() {
		return favours;
	}

	public GOODSCOUNT getGoods_count() {
		return goodsCount;
	}

	public SHOPCOMMENT getComment() {
		return comment;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static SHOPDATA fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		SHOPDATA item = new SHOPDATA();
		item.sellerName = json.optString("seller_name");
		item.sellerLogo = json.optString("seller_logo");
		item.sellerBanner = json.optString("seller_banner");
		item.sellerNotice = json.optString("seller_notice");
		item.sellerDescription = json.optString("seller_description");
		item.shopName = json.optString("shop_name");
		item.shopAddress = json.optString("shop_address");
		item.telephone = json.optString("telephone");
		item.labelTradeTime = json.optString("label_trade_time");
		item.manageMode = json.optString("manage_mode");
		item.distance = json.optString("distance");
		item.location = LOCATION.fromJson(json.optJSONObject("location"));
		// A missing favours key leaves the list empty. A non-object element makes getJSONObject
		// throw, and the whole shop fails to parse.
		JSONArray favoursArray = json.optJSONArray("favours");
		if (favoursArray != null) {
			for (int i = 0; i < favoursArray.length(); i++) {
				item.favours.add(FAVOUR.fromJson(favoursArray.getJSONObject(i)));
			}
		}
		// Both nested parsers return null for the null that optJSONObject gives on a missing key,
		// so getGoods_count and getComment need a null check.
		item.goodsCount = GOODSCOUNT.fromJson(json.optJSONObject("goods_count"));
		item.comment = SHOPCOMMENT.fromJson(json.optJSONObject("comment"));
		return item;
	}

}
