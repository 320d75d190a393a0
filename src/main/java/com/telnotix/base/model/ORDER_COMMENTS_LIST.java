/*
 * Holds one order goods line and its comment, filled once by fromJson and then only read. Every
 * field except img and comment_rank is a string.
 */
package com.telnotix.base.model;

import com.telnotix.module.shopkeeper.hamster.model.PHOTO;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A goods line of an order with its comment.
 */
public class ORDER_COMMENTS_LIST implements Serializable {

	private String recId;
	private String goodsId;
	private String goodsName;
	private PHOTO img;
	private String content;
	private String time;
	/**
	 * optInt turns "5" or 5 into 5 and anything non-numeric into 0, so a missing rank and a
	 * non-numeric one both read as 0.
	 */
	private int commentRank;

	public String getRec_id() {
		return recId;
	}

	public String getGoods_id() {
		return goodsId;
	}

	public String getGoods_name() {
		return goodsName;
	}

	public PHOTO getImg() {
		return img;
	}

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
	}

	public int getComment_rank() {
		return commentRank;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static ORDER_COMMENTS_LIST fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		ORDER_COMMENTS_LIST item = new ORDER_COMMENTS_LIST();
		item.recId = json.optString("rec_id");
		item.goodsId = json.optString("goods_id");
		item.goodsName = json.optString("goods_name");
		// optJSONObject yields null for a missing or non-object img; PHOTO.fromJson gets that null
		// as is.
		item.img = PHOTO.fromJson(json.optJSONObject("img"));
		item.content = json.optString("content");
		item.time = json.optString("time");
		item.commentRank = json.optInt("comment_rank");
		return item;
	}

}
