package com.telnotix.base.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 *         {"id":1,"image":"#图片地址","title":"## 专家"}
 * 
 */
public class BannerItem {

	private int id;
	private String image;
	private String title;

	public String getTitle() {
		return title;
	}

	public String getImage() {
		return image;
	}

	public int getId() {
		return id;
	}

	public static BannerItem fromJson(JSONObject jsonObject) throws JSONException {
		BannerItem type = null;
		if (jsonObject == null)
			return null;
		else {
			type = new BannerItem();
			type.id = jsonObject.optInt("id");
			type.image = jsonObject.optString("image");
			type.title = jsonObject.optString("title");
		}
		return type;
	}
}
