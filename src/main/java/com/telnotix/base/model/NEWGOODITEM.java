/*
 * Holds one seller's block of a cart response. fromJson reads the seller fields, builds each goods
 * line with GOODS_LIST.fromJson and each promotion with TypeItem.fromJson, and hands the total
 * object to CartTotal.fromJson. Both lists are created empty with the object and returned by
 * reference, so a caller that edits them edits this item.
 */
package com.telnotix.base.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One seller's group in the cart. local is 1 when the seller delivers to the current address.
 * isCheckedbuy and isEdit are screen state.
 */
public class NEWGOODITEM implements Serializable {

	private String sellerId;
	private String sellerName;
	private String manageMode;
	/**
	 * Read with optInt, so a non-numeric value also counts as 0.
	 */
	private int local;
	private ArrayList<GOODS_LIST> goodsList = new ArrayList<>();
	private CartTotal total;
	private ArrayList<TypeItem> promotions = new ArrayList<>();
	/**
	 * Neither flag is read from JSON; both start false on each parse.
	 */
	private boolean isCheckedbuy;
	private boolean isEdit;

	public String getSeller_id() {
		return sellerId;
	}

	public String getSeller_name() {
		return sellerName;
	}

	public String getManage_mode() {
		return manageMode;
	}

	public int getLocal() {
		return local;
	}

	public ArrayList<GOODS_LIST> getGoods_list() {
		return goodsList;
	}

	public CartTotal getTotal() {
		return total;
	}

	public ArrayList<TypeItem> getPromotions() {
		return promotions;
	}

	public boolean getIsCheckedbuy() {
		return isCheckedbuy;
	}

	public void setIsCheckedbuy(boolean isCheckedbuy) {
		this.isCheckedbuy = isCheckedbuy;
	}

	public boolean isEdit() {
		return isEdit;
	}

	public void setIsEdit(boolean isEdit) {
		this.isEdit = isEdit;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static NEWGOODITEM fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		NEWGOODITEM item = new NEWGOODITEM();
		item.sellerId = json.optString("seller_id");
		item.sellerName = json.optString("seller_name");
		item.manageMode = json.optString("manage_mode");
		item.local = json.optInt("local");
		// A missing goods_list leaves the list empty. Any element that is not an object makes
		// getJSONObject throw, so the whole item fails rather than that line being skipped.
		JSONArray goodsListArray = json.optJSONArray("goods_list");
		if (goodsListArray != null) {
			for (int i = 0; i < goodsListArray.length(); i++) {
				item.goodsList.add(GOODS_LIST.fromJson(goodsListArray.getJSONObject(i)));
			}
		}
		// The argument is null when total is missing or not an object, and it is passed on to
		// CartTotal.fromJson as is.
		item.total = CartTotal.fromJson(json.optJSONObject("total"));
		JSONArray promotionsArray = json.optJSONArray("promotions");
		if (promotionsArray != null) {
			for (int i = 0; i < promotionsArray.length(); i++) {
				item.promotions.add(TypeItem.fromJson(promotionsArray.getJSONObject(i)));
			}
		}
		return item;
	}

}
