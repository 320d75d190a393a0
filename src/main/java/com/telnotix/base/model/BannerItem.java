/*
 * Maps a banner JSON object onto a BannerItem, reading id, image, title, type, url and a nested
 * photo; a null object gives null.
 */
package com.telnotix.base.model;

import com.telnotix.module.shopkeeper.hamster.model.PHOTO;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 *         {"id":1,"image":"#图片地址","title":"## 专家"}
 *
 * A home banner also carries "type" ("goods" or "category"), "url" and "photo".
 */
public class BannerItem {

	private int id;
	private String image;
	private String title;
	private String type;
	private String url;
	private PHOTO photo;

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public PHOTO getPhoto() {
		return photo;
	}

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
			// optInt leaves id at 0 when the key is missing or not numeric.
			type.id = jsonObject.optInt("id");
			type.image = jsonObject.optString("image");
			type.title = jsonObject.optString("title");
			type.type = jsonObject.optString("type");
			type.url = jsonObject.optString("url");
			// optJSONObject yields null when "photo" is absent or not an object, and that null
			// goes straight to PHOTO.fromJson.
			type.photo = PHOTO.fromJson(jsonObject.optJSONObject("photo"));
		}
		return type;
	}
}
