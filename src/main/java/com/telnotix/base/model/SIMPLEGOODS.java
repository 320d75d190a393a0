/*
 * Holds one goods entry parsed from a JSON object by fromJson, which builds a fresh instance and
 * copies each key into its field, including the nested img object and the specifications array.
 * Only goodsNumber has a setter, and the getters keep the JSON key spelling, such as getShop_price
 * for "shop_price".
 */
package com.telnotix.base.model;

import com.telnotix.module.shopkeeper.hamster.model.PHOTO;
import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A goods entry of a goods list. goodsNumber is the count in the cart, kept by the screens; it is not part of the JSON.
 */
public class SIMPLEGOODS implements Serializable {

	private int id;
	private int goodsId;
	private String name;
	private PHOTO img;
	/**
	 * Prices stay strings as received, so a value such as "0" or a text label is kept without any
	 * number parsing.
	 */
	private String shopPrice;
	private String promotePrice;
	private String unformattedPromotePrice;
	private String activityType;
	private String sellerId;
	private String sellerName;
	/**
	 * Starts as an empty list, so it is never null; fromJson only appends to it.
	 */
	private ArrayList<Specification> specifications = new ArrayList<>();
	private int goodsNumber;
	private boolean inCar;

	public int getId() {
		return id;
	}

	public int getGoods_id() {
		return goodsId;
	}

	public String getName() {
		return name;
	}

	public PHOTO getImg() {
		return img;
	}

	public String getShop_price() {
		return shopPrice;
	}

	public String getPromote_price() {
		return promotePrice;
	}

	public String getUnformatted_promote_price() {
		return unformattedPromotePrice;
	}

	public String getActivity_type() {
		return activityType;
	}

	public String getSeller_id() {
		return sellerId;
	}

	public String getSeller_name() {
		return sellerName;
	}

	public ArrayList<Specification> getSpecifications() {
		return specifications;
	}

	public int getGoodsNumber() {
		return goodsNumber;
	}

	public void setGoodsNumber(int goodsNumber) {
		this.goodsNumber = goodsNumber;
	}

	public boolean isIn_car() {
		return inCar;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static SIMPLEGOODS fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		SIMPLEGOODS item = new SIMPLEGOODS();
		item.id = json.optInt("id");
		item.goodsId = json.optInt("goods_id");
		item.name = json.optString("name");
		// optJSONObject passes null here when "img" is absent or is not an object.
		item.img = PHOTO.fromJson(json.optJSONObject("img"));
		item.shopPrice = json.optString("shop_price");
		item.promotePrice = json.optString("promote_price");
		item.unformattedPromotePrice = json.optString("unformatted_promote_price");
		item.activityType = json.optString("activity_type");
		item.sellerId = json.optString("seller_id");
		item.sellerName = json.optString("seller_name");
		JSONArray specificationsArray = json.optJSONArray("specifications");
		if (specificationsArray != null) {
			// getJSONObject throws JSONException when an element is not an object, and that
			// exception leaves fromJson with no item returned.
			for (int i = 0; i < specificationsArray.length(); i++) {
				item.specifications.add(Specification.fromJson(specificationsArray.getJSONObject(i)));
			}
		}
		item.inCar = json.optBoolean("in_car");
		return item;
	}

}
