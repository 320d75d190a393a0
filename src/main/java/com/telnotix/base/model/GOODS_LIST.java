/*
 * Holds one cart line that fromJson reads from the server's JSON, one key per field. After
 * parsing, only the goods count, the checked flag and the edit flag can change, through their
 * setters. isEdit is never read from JSON or written back, so each fresh parse starts it false.
 */
package com.telnotix.base.model;

import com.telnotix.module.shopkeeper.hamster.model.PHOTO;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A cart line. is_checked is "1" or "0"; is_disabled is 1 for goods that can no longer be bought.
 */
public class GOODS_LIST implements Serializable {

	private String recId;
	private int goodsId;
	private String goodsName;
	private int goodsNumber;
	private String goodsPrice;
	private String formatedGoodsPrice;
	private String subtotal;
	private String goodsAttrId;
	private String attr;
	private PHOTO img;
	/**
	 * Kept as a string rather than a boolean; setIs_checked changes only this object.
	 */
	private String isChecked;
	private int isDisabled;
	private String disabledLabel;
	private String sellerName;
	/**
	 * Screen state only: fromJson never sets it, so it is false on every parsed line.
	 */
	private boolean isEdit;

	public String getRec_id() {
		return recId;
	}

	public int getGoods_id() {
		return goodsId;
	}

	public String getGoods_name() {
		return goodsName;
	}

	public int getGoods_number() {
		return goodsNumber;
	}

	public void setGoods_number(int goodsNumber) {
		this.goodsNumber = goodsNumber;
	}

	public String getGoods_price() {
		return goodsPrice;
	}

	public String getFormated_goods_price() {
		return formatedGoodsPrice;
	}

	public String getSubtotal() {
		return subtotal;
	}

	public String getGoods_attr_id() {
		return goodsAttrId;
	}

	public String getAttr() {
		return attr;
	}

	public PHOTO getImg() {
		return img;
	}

	public String getIs_checked() {
		return isChecked;
	}

	public void setIs_checked(String isChecked) {
		this.isChecked = isChecked;
	}

	public int getIs_disabled() {
		return isDisabled;
	}

	public String getDisabled_label() {
		return disabledLabel;
	}

	public String getSeller_name() {
		return sellerName;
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
	public static GOODS_LIST fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		GOODS_LIST item = new GOODS_LIST();
		item.recId = json.optString("rec_id");
		// optInt also parses numeric strings, so "goods_id":"12" gives 12, and a non-numeric value
		// gives 0.
		item.goodsId = json.optInt("goods_id");
		item.goodsName = json.optString("goods_name");
		// setGoods_number can overwrite this later, but subtotal is only read from JSON and is not
		// recomputed here.
		item.goodsNumber = json.optInt("goods_number");
		item.goodsPrice = json.optString("goods_price");
		item.formatedGoodsPrice = json.optString("formated_goods_price");
		item.subtotal = json.optString("subtotal");
		item.goodsAttrId = json.optString("goods_attr_id");
		item.attr = json.optString("attr");
		// optJSONObject gives null when img is missing or not an object; PHOTO.fromJson gets that
		// null as is.
		item.img = PHOTO.fromJson(json.optJSONObject("img"));
		item.isChecked = json.optString("is_checked");
		item.isDisabled = json.optInt("is_disabled");
		item.disabledLabel = json.optString("disabled_label");
		item.sellerName = json.optString("seller_name");
		return item;
	}

}
