package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Totals of a cart or of one seller's part of it.
 */
public class CartTotal implements Serializable {

	/**
	 * Read only: filled by fromJson, with no setters or toJson.
	 */
	private int goodsNumber;
	private String formatedGoodsPrice;
	private String discount;
	private String discountFormated;
	private String goodsAmount;

	public int getGoodsNumber() {
		return goodsNumber;
	}

	public String getFormattedGoodsPrice() {
		return formatedGoodsPrice;
	}

	public String getDiscount() {
		return discount;
	}

	public String getFormattedDiscount() {
		return discountFormated;
	}

	public String getAmount() {
		return goodsAmount;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static CartTotal fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		CartTotal item = new CartTotal();
		item.goodsNumber = json.optInt("goods_number");
		// The keys are spelled "formated" as sent; the getters are spelled "Formatted".
		item.formatedGoodsPrice = json.optString("formated_goods_price");
		item.discount = json.optString("discount");
		item.discountFormated = json.optString("discount_formated");
		// goods_amount is exposed as getAmount.
		item.goodsAmount = json.optString("goods_amount");
		return item;
	}

}
