package com.telnotix.base.model;

import com.telnotix.module.shopkeeper.hamster.model.PHOTO;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A group-buy goods on the home page. end_time is "yyyy-MM-dd HH:mm:ss"; remainTime is the countdown text the screen keeps.
 */
public class GroupBuyGoods implements Serializable {

	private String goodsId;
	private String objectId;
	private String recType;
	private String name;
	private PHOTO img;
	private String price;
	private String endTime;
	/**
	 * remainTime is never read from JSON. It stays null until the screen sets it, and setEndTime
	 * does not clear it.
	 */
	private String remainTime;

	public String getGoodsId() {
		return goodsId;
	}

	public String getObjectId() {
		return objectId;
	}

	public String getRecType() {
		return recType;
	}

	public String getGoodsName() {
		return name;
	}

	public PHOTO getImg() {
		return img;
	}

	public String getPrice() {
		return price;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getRemainTime() {
		return remainTime;
	}

	public void setRemainTime(String remainTime) {
		this.remainTime = remainTime;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static GroupBuyGoods fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		GroupBuyGoods item = new GroupBuyGoods();
		// goods_id is kept as a string here, while GOODS_LIST keeps it as an int.
		item.goodsId = json.optString("goods_id");
		item.objectId = json.optString("object_id");
		item.recType = json.optString("rec_type");
		item.name = json.optString("name");
		item.img = PHOTO.fromJson(json.optJSONObject("img"));
		item.price = json.optString("price");
		// A missing end_time gives "", which is not a time in the documented pattern, so anything
		// parsing it must allow for that.
		item.endTime = json.optString("end_time");
		return item;
	}

}
