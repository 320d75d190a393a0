/*
 * Holds one goods review read from JSON: content, goods and record ids, time, goods name, image
 * and rank. It also carries three boolean flags that fromJson never sets, so they start false. The
 * flag setters and the rank and content setters let callers mark and edit an item after parsing.
 */
package com.telnotix.base.model;

import com.telnotix.module.shopkeeper.hamster.model.PHOTO;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentItem {
	
	private boolean flag1;
	private boolean flag3;
	public boolean getFlag1() {
		return flag1;
	}
	public void setFlag1(boolean flag1) {
		this.flag1 = flag1;
	}
	public boolean getFlag3() {
		return flag3;
	}
	public void setFlag3(boolean flag3) {
		this.flag3 = flag3;
	}
	
	private boolean flag2;
	public void setFlag2(boolean flag2) {
		this.flag2 = flag2;
	}
	// {\"content\":\"满意\",
	private String content;
	
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}

	// \"goods_id\":\"650\",
	private String goodsId;
	// \"time\":\"2015年04月15日 19:54\",
	private String time;
	//\"rec_id\": "97",
	private String recId;
	// \"goods_name\":\"aa\",\"img\":{\"small\":\"...\"},\"comment_rank\":0
	private PHOTO img;
	private String goodsName;
	private int commentRank;
	
	public String getGoodsId() {
		return goodsId;
	}

	public String getRecId() {
		return recId;
	}
	
	
	public int getCommentRank() {
		return commentRank;
	}
	public void setCommentRank(int commentRank) {
		this.commentRank = commentRank;
	}
	public String getGoodsName() {
		return goodsName;
	}
	
	public PHOTO getImg() {
		return img;
	}
	
	
	
	
	public static CommentItem fromJson(JSONObject json) throws JSONException {
		if (json == null)
			return null;
		CommentItem commentItem = new CommentItem();
		commentItem.content=json.optString("content");
		commentItem.goodsId=json.optString("goods_id");
		commentItem.time=json.optString("time");
		commentItem.recId=json.optString("rec_id");
		// optJSONObject hands PHOTO.fromJson a null when "img" is missing or is not an object.
		commentItem.img=PHOTO.fromJson(json.optJSONObject("img"));
		commentItem.goodsName=json.optString("goods_name");
		// A missing or non-numeric comment_rank becomes 0, the same value the sample payload shows
		// for its rank.
		commentItem.commentRank=json.optInt("comment_rank");
		return commentItem;
	}
}
