/*
 * Holds one seller read from a reply object. fromJson copies eight string keys and fills two lists
 * from the favours and goods_list arrays, handing each element to FAVOUR.fromJson or
 * RecommendGoods.fromJson. There is no toJson, so the object is only ever read from replies. The
 * expanded flag is the only value that can change afterwards, through its setter.
 */
package com.telnotix.base.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A seller as listed by seller/list. manage_mode "self" marks the platform's own shops.
 * expanded is screen state.
 */
public class ShopInfo implements Serializable {

	private String id;
	private String sellerName;
	private String sellerLogo;
	private String sellerNotice;
	private String labelTradeTime;
	private String distance;
	private String manageMode;
	private String commentPercent;
	/**
	 * Both lists start empty here, so a seller without these arrays gives empty lists rather than
	 * null, and fromJson can append straight into them.
	 */
	private ArrayList<FAVOUR> favours = new ArrayList<>();
	private ArrayList<RecommendGoods> goodsList = new ArrayList<>();
	private boolean expanded;

	/**
	 * Several getters go by other names than their keys: this one returns id, getShopTime returns
	 * label_trade_time and getRatingPercent returns comment_percent.
	 */
	public String getMerchantId() {
		return id;
	}

	public String getShopName() {
		return sellerName;
	}

	public String getShopLogo() {
		return sellerLogo;
	}

	public String getShopNotice() {
		return sellerNotice;
	}

	public String getShopTime() {
		return labelTradeTime;
	}

	public String getDistance() {
		return distance;
	}

	public String getManageMode() {
		return manageMode;
	}

	public String getRatingPercent() {
		return commentPercent;
	}

	public ArrayList<FAVOUR> getFavours() {
		return favours;
	}

	public ArrayList<RecommendGoods> getGoodsList() {
		return goodsList;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static ShopInfo fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		ShopInfo item = new ShopInfo();
		item.id = json.optString("id");
		item.sellerName = json.optString("seller_name");
		item.sellerLogo = json.optString("seller_logo");
		item.sellerNotice = json.optString("seller_notice");
		item.labelTradeTime = json.optString("label_trade_time");
		item.distance = json.optString("distance");
		item.manageMode = json.optString("manage_mode");
		item.commentPercent = json.optString("comment_percent");
		JSONArray favoursArray = json.optJSONArray("favours");
		if (favoursArray != null) {
			for (int i = 0; i < favoursArray.length(); i++) {
				// getJSONObject throws JSONException for an element that is not an object, which
				// ends the whole parse instead of skipping that element.
				item.favours.add(FAVOUR.fromJson(favoursArray.getJSONObject(i)));
			}
		}
		JSONArray goodsListArray = json.optJSONArray("goods_list");
		if (goodsListArray != null) {
			for (int i = 0; i < goodsListArray.length(); i++) {
				item.goodsList.add(RecommendGoods.fromJson(goodsListArray.getJSONObject(i)));
			}
		}
		return item;
	}

}
