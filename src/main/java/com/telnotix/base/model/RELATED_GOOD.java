/*
 * Holds a related goods that fromJson reads, including a list of specifications, each built by
 * Specification.fromJson. The list starts empty and is returned by reference. goods_number is the
 * only value with a setter.
 */
package com.telnotix.base.model;

import com.telnotix.module.shopkeeper.hamster.model.PHOTO;
import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A related goods shown under a goods detail.
 */
public class RELATED_GOOD implements Serializable {

	private String id;
	private String goodsName;
	private PHOTO img;
	private String shopPrice;
	private String promotePrice;
	private int goodsNumber;
	private ArrayList<Specification> specifications = new ArrayList<>();

	public String getId() {
		return id;
	}

	/**
	 * Named getGood_name, but it returns the value read from the "goods_name" key.
	 */
	public String getGood_name() {
		return goodsName;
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

	public int getGoods_number() {
		return goodsNumber;
	}

	public void setGoods_number(int goodsNumber) {
		this.goodsNumber = goodsNumber;
	}

	public ArrayList<Specification> getSpecifications() {
		return specifications;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static RELATED_GOOD fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		RELATED_GOOD item = new RELATED_GOOD();
		item.id = json.optString("id");
		item.goodsName = json.optString("goods_name");
		item.img = PHOTO.fromJson(json.optJSONObject("img"));
		item.shopPrice = json.optString("shop_price");
		item.promotePrice = json.optString("promote_price");
		// optInt, so "goods_number":"4" gives 4.
		item.goodsNumber = json.optInt("goods_number");
		// A missing specifications key leaves the list empty. A non-object element makes
		// getJSONObject throw a JSONException, which fromJson passes on.
		JSONArray specificationsArray = json.optJSONArray("specifications");
		if (specificationsArray != null) {
			for (int i = 0; i < specificationsArray.length(); i++) {
				item.specifications.add(Specification.fromJson(specificationsArray.getJSONObject(i)));
			}
		}
		return item;
	}

}
