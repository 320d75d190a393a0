/*
 * Parses a goods listing from JSON into a GoodsItem: prices, name, brief, promotion window, seller
 * and a nested image. optString and optInt supply empty strings and zeros for absent keys, and a
 * null object gives null. promoteEndDate and raminTime also have setters, so they can be changed
 * after parsing.
 */
package com.telnotix.base.model;

import com.telnotix.module.shopkeeper.hamster.model.PHOTO;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 *         {"id":147,"shop_price":"20.00","market_price":"20.00","name":"电路板",
 *         "goods_id":147,"img":{"thumb":...,"url":...,"small":...},
 *         "brief":"仅售400元","promote_price":"400.00"}
 * 
 */
public class GoodsItem {

	private int itemId;
	private int goodsId;
	private int goodsNumber;
	/**
	 * Prices stay as the strings sent, such as "20.00", so no rounding or number conversion
	 * happens here.
	 */
	private String shopPrice;
	private String marketPrice;
	private String name;
	private PHOTO photo;
	private String brief;
	private String promotePrice;
	private String activityType;
	private int savingPrice;
	private String formattedSavingPrice;

	private String sellerId;
	private String sellerName;

	private String promoteStartDate;
	private String promoteEndDate;
	private String raminTime;


	public String getPromoteEndDate() {
		return promoteEndDate;
	}

	public void setPromoteEndDate(String promoteEndDate) {
		this.promoteEndDate = promoteEndDate;
	}

	public String getRaminTime() {
		return raminTime;
	}

	public void setRaminTime(String raminTime) {
		this.raminTime = raminTime;
	}

	public GoodsItem() {
		super();
	}

	public int getItemId() {
		return itemId;
	}

	public String getPromotePrice() {
		return promotePrice;
	}

	public String getShopPrice() {
		return shopPrice;
	}

	public String getName() {
		return name;
	}

	public PHOTO getPhoto() {
		return photo;
	}

	public static GoodsItem fromJson(JSONObject jsonObject) throws JSONException {
		GoodsItem type = null;
		if (jsonObject == null)
			return null;
		else {
			type = new GoodsItem();
			// Both "id" and "goods_id" are kept; in the sample they hold the same value, 147.
			type.itemId = jsonObject.optInt("id");
			type.shopPrice = jsonObject.optString("shop_price");
			type.marketPrice = jsonObject.optString("market_price");
			type.name = jsonObject.optString("name");
			type.goodsId = jsonObject.optInt("goods_id");
			// The image comes from the "img" key; a missing or non-object value passes null to
			// PHOTO.fromJson.
			type.photo = PHOTO.fromJson(jsonObject.optJSONObject("img"));
			type.brief = jsonObject.optString("brief");
			type.promotePrice = jsonObject.optString("promote_price");
			type.activityType = jsonObject.optString("activity_type");
			type.savingPrice = jsonObject.optInt("saving_price");
			type.formattedSavingPrice = jsonObject.optString("formatted_saving_price");
			type.sellerId = jsonObject.optString("seller_id");
			type.sellerName = jsonObject.optString("seller_name");
			// This key and "raminTime" are camelCase, unlike the snake_case keys around them, so
			// the JSON must use those exact spellings.
			type.goodsNumber =jsonObject.optInt("goodsNumber");
			type.promoteStartDate = jsonObject.optString("promote_start_date");
			type.promoteEndDate = jsonObject.optString("promote_end_date");
			type.raminTime = jsonObject.optString("raminTime");
		}
		return type;
	}
}
