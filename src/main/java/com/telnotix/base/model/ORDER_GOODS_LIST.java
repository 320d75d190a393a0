package com.telnotix.base.model;

import com.telnotix.module.shopkeeper.hamster.model.PHOTO;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A goods line of a customer order. goods_attr_id lists the attribute ids as "a,b".
 */
public class ORDER_GOODS_LIST implements Serializable {

	private String goodsId;
	private String name;
	private int goodsNumber;
	private String goodsAttrId;
	private String attr;
	private String formatedShopPrice;
	private PHOTO img;

	public String getGoods_id() {
		return goodsId;
	}

	public String getName() {
		return name;
	}

	public int getGoods_number() {
		return goodsNumber;
	}

	public String getGoods_attr_id() {
		return goodsAttrId;
	}

	public String getAttr() {
		return attr;
	}

	public String getFormated_shop_price() {
		return formatedShopPrice;
	}

	public PHOTO getImg() {
		return img;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static ORDER_GOODS_LIST fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		ORDER_GOODS_LIST item = new ORDER_GOODS_LIST();
		item.goodsId = json.optString("goods_id");
		item.name = json.optString("name");
		// optInt turns "2" into 2; a missing or non-numeric value gives 0.
		item.goodsNumber = json.optInt("goods_number");
		// This stays one comma-joined string such as "12,15"; split it before comparing single
		// ids.
		item.goodsAttrId = json.optString("goods_attr_id");
		item.attr = json.optString("attr");
		item.formatedShopPrice = json.optString("formated_shop_price");
		item.img = PHOTO.fromJson(json.optJSONObject("img"));
		return item;
	}

}
