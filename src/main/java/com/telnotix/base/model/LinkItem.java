/*
 * Converts a link entry between JSON and an object holding url, text and image strings; toJson
 * writes the same three keys that fromJson reads, so a parsed item round-trips.
 */
package com.telnotix.base.model;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkItem {

	// {'url':'节目的链接url','text':'节目描述','image:'节目图片链接'}

	private String url;
	private String text;
	private String image;
	public LinkItem() {
	}

	public String getUrl() {
		return url;
	}

	public String getImage() {
		return image;
	}

	public static LinkItem fromJson(JSONObject json) throws JSONException {
		if (json == null)
			return null;
		LinkItem linkItem = new LinkItem();
		linkItem.url = json.optString("url");
		linkItem.text = json.optString("text");
		linkItem.image = json.optString("image");
		return linkItem;
	}

	/**
	 * On an object built with the empty constructor these fields are null, and JSONObject.put
	 * drops null-valued keys.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("url", url);
		json.put("text", text);
		json.put("image", image);
		return json;
	}

}
