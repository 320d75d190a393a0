/*
 * Maps one goods JSON object onto a flat record of ids, names, seller, price strings, image,
 * promotion dates and activity type. fromJson copies every field except store, which comes only
 * from setStore, so a freshly parsed item has a null store until a caller attaches one. Prices
 * stay as the server's formatted strings, such as "¥9.00", and no arithmetic is done on them here.
 */
package com.telnotix.base.model;

import com.telnotix.module.shopkeeper.hamster.model.PHOTO;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsInfo {

	// {"id":357,"goods_id":"54",
	// "name":"避孕套",
	// "shop_price":"¥9.00",
	// "promote_price":"",
	// "market_price":"¥80.00",
	// "promote_start_date":0,
	// "promote_end_date":0,
	// "store":{"id":"12","name":"自营店"},"img":{"small":"..."}}

	private String id;
	private String goodsId;
	private String name;
	private String goodsName;
	private String marketPrice;
	private String shopPrice;
	private String promotePrice;
	private String unformattedPromotePrice;
	private String formatShopPrice;
	private String brief;
	private PHOTO img;
	private String promoteStartDate;
	private String promoteEndDate;
	private PromotionInfo store;
	/**
	 * Filled from the flat seller_id and seller_name keys, apart from the nested store object in
	 * the sample payload.
	 */
	private String sellerId;
	private String sellerName;
	private String manageMode;
	private String activityType;

	public String getGoodsId() {
		return goodsId;
	}

	public String getSellerId() {
		return sellerId;
	}

	public String getSellerName() {
		return sellerName;
	}

	public String getName() {
		return name;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public String getShopPrice() {
		return shopPrice;
	}

	public String getPromotePrice() {
		return promotePrice;
	}

	public String getPromoteStartDate() {
		return promoteStartDate;
	}

	public String getPromoteEndDate() {
		return promoteEndDate;
	}

	public PromotionInfo getStore() {
		return store;
	}
	
	public void setStore(PromotionInfo store) {
		this.store = store;
	}

	public String getManageMode() {
		return manageMode;
	}

	public PHOTO getImg() {
		return img;
	}

	public String getActivityType() {
		return activityType;
	}

	public static GoodsInfo fromJson(JSONObject json) throws JSONException {
		if (json == null)
			return null;
		// The local variable shares the class's name, so inside this method GoodsInfo means the
		// new instance, and the class's static members cannot be reached by their plain class
		// name.
		GoodsInfo GoodsInfo = new GoodsInfo();
		GoodsInfo.id = json.optString("id");
		GoodsInfo.goodsId = json.optString("goods_id");
		GoodsInfo.name = json.optString("name");
		GoodsInfo.goodsName = json.optString("goods_name");
		GoodsInfo.sellerId = json.optString("seller_id");
		GoodsInfo.sellerName = json.optString("seller_name");
		GoodsInfo.manageMode = json.optString("manage_mode");
		GoodsInfo.marketPrice = json.optString("market_price");
		GoodsInfo.shopPrice = json.optString("shop_price");
		GoodsInfo.promotePrice = json.optString("promote_price");
		GoodsInfo.unformattedPromotePrice = json.optString("unformatted_promote_price");
		GoodsInfo.formatShopPrice = json.optString("format_shop_price");
		GoodsInfo.brief = json.optString("brief");
		// PHOTO.fromJson receives null when "img" is absent or not an object, so img may end up
		// null.
		GoodsInfo.img = PHOTO.fromJson(json.optJSONObject("img"));
		// optString turns numbers into text, so the sample's promote_start_date of 0 is stored as
		// "0"; the dates are never parsed into time values.
		GoodsInfo.promoteStartDate = json.optString("promote_start_date");
		GoodsInfo.promoteEndDate = json.optString("promote_end_date");
		GoodsInfo.activityType = json.optString("activity_type");
		return GoodsInfo;
	}

}
