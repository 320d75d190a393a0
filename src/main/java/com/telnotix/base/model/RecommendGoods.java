/*
 * Parses one recommended-goods slot from JSON into RecommendGoods, covering prices, promotion
 * dates, brief, image, activity and recommendation type, saving and the linked object id. Most
 * fields fall back to empty strings or zeros, but object_id is required. A null object gives null.
 */
package com.telnotix.base.model;

import com.telnotix.module.shopkeeper.hamster.model.PHOTO;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐展位
 *         {"id":5,"goods_id":10,"name":"WIFI\u62cd\u7167\u795e\u5668","market_price":"1919.00","shop_price":"1499.00","promote_price":"","promote_start_date":"0","promote_end_date":"0",
 *         "brief":"WIFI\u62cd\u7167\u795e\u5668","img":{"thumb":"#\u56fe\u7247\u5730\u5740","url":"#\u56fe\u7247\u5730\u5740","small":"#\u56fe\u7247\u5730\u5740"},"activity_type":"GENERAL",
 *         "rec_type":"ad_goods","saving_price":420,"formatted_saving_price":"\uffe5420.00","object_id":499}
 *
 */
public class RecommendGoods {

	/**
	 * id and goods_id are kept as strings; optString turns a number such as 10 into "10".
	 */
	private String id;
	private String goodsId;
	private String name;
	private String marketPrice;
	private String shopPrice;
	/**
	 * Promotion fields arrive as text and may be "" or "0", as in the sample.
	 */
	private String promotePrice;
	private String promoteStartDate;
	private String promoteEndDate;
	private String brief;
	private PHOTO photo;
	private String activityType;
	private String recType;
	/**
	 * Holds the numeric saving, such as 420, while formattedSavingPrice keeps the display text for
	 * the same amount.
	 */
	private int savingPrice;
	private String formattedSavingPrice;
	private int objectId;


	public String getRecType() { return recType; }

	public String getActivityType() {
		return activityType;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public String getName() {
		return name;
	}

	public String getShopPrice() {
		return shopPrice;
	}

	public PHOTO getPhoto() {
		return photo;
	}

	public int getObjectId() {
		return objectId;
	}

	public String getPromotePrice() {
		return promotePrice;
	}

	public static RecommendGoods fromJson(JSONObject jsonObject) throws JSONException {
		RecommendGoods type = null;
		if (jsonObject == null)
			return null;
		else {
			type = new RecommendGoods();
			type.id = jsonObject.optString("id");
			type.goodsId = jsonObject.optString("goods_id");
			type.name = jsonObject.optString("name");
			type.marketPrice = jsonObject.optString("market_price");
			type.shopPrice = jsonObject.optString("shop_price");
            type.promotePrice = jsonObject.optString("promote_price");
            type.promoteStartDate = jsonObject.optString("promote_start_date");
			type.promoteEndDate = jsonObject.optString("promote_end_date");
			type.brief = jsonObject.optString("brief");
			type.photo = PHOTO.fromJson(jsonObject.optJSONObject("img"));
			type.activityType = jsonObject.optString("activity_type");
			type.recType = jsonObject.optString("rec_type");
			type.savingPrice = jsonObject.optInt("saving_price");
			type.formattedSavingPrice = jsonObject.optString("formatted_saving_price");
			// Unlike the other keys, getInt throws JSONException when object_id is missing or not
			// numeric, so the whole parse fails instead of defaulting to 0.
			type.objectId = jsonObject.getInt("object_id");
		}
		return type;
	}
}
