package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A similar goods of a goods detail.
 */
public class SimilarGoodsModel implements Serializable {

	private String id;
	private String originGoodsId;
	private String recType;
	private int goodsNumber;

	public String getId() {
		return id;
	}

	public String getOrigin_goods_id() {
		return originGoodsId;
	}

	public String getRec_Type() {
		return recType;
	}

	public int getGoods_number() {
		return goodsNumber;
	}

	public void setGoods_number(int goodsNumber) {
		this.goodsNumber = goodsNumber;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static SimilarGoodsModel fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		SimilarGoodsModel item = new SimilarGoodsModel();
		item.id = json.optString("id");
		item.originGoodsId = json.optString("origin_goods_id");
		item.recType = json.optString("rec_type");
		item.goodsNumber = json.optInt("goods_number");
		return item;
	}

}
