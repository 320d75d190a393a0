/*
 * Carries an order goods line both ways. fromJson reads it from the server's object, and toJson
 * writes the same seven keys back, with img nested through PHOTO's own toJson. A parse followed by
 * toJson keeps every value, but numeric strings in goods_number and send_number come back out as
 * numbers.
 */
package com.telnotix.base.model;

import com.telnotix.module.shopkeeper.hamster.model.PHOTO;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A goods line of an order.
 */
public class ORDER_GOODS implements Serializable {

	private String goodsId;
	private String name;
	private PHOTO img;
	private int goodsNumber;
	private int sendNumber;
	private String attr;
	private String formatedShopPrice;

	public String getGoods_id() {
		return goodsId;
	}

	public String getName() {
		return name;
	}

	public PHOTO getImg() {
		return img;
	}

	public int getGoods_number() {
		return goodsNumber;
	}

	public int getSend_number() {
		return sendNumber;
	}

	public String getAttr() {
		return attr;
	}

	public String getFormated_shop_price() {
		return formatedShopPrice;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static ORDER_GOODS fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		ORDER_GOODS item = new ORDER_GOODS();
		item.goodsId = json.optString("goods_id");
		item.name = json.optString("name");
		item.img = PHOTO.fromJson(json.optJSONObject("img"));
		item.goodsNumber = json.optInt("goods_number");
		item.sendNumber = json.optInt("send_number");
		item.attr = json.optString("attr");
		item.formatedShopPrice = json.optString("formated_shop_price");
		return item;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("goods_id", goodsId);
		json.put("name", name);
		// img is left out when null, because calling toJson on it would throw a
		// NullPointerException.
		if (img != null) {
			json.put("img", img.toJson());
		}
		// For example, a parsed "goods_number":"3" is written back as the number 3.
		json.put("goods_number", goodsNumber);
		json.put("send_number", sendNumber);
		json.put("attr", attr);
		json.put("formated_shop_price", formatedShopPrice);
		return json;
	}

}
