/*
 * Parses a banner JSON object into an id, text, link url, image and display window. fromJson
 * passes the url to parseAppLink only when it contains the in-app scheme, so other banners keep an
 * empty params map.
 */
package com.telnotix.base.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerItem2 implements Serializable {

	private String id;
	private String text;
	private String url;
	private String image;
	private String startTime;
	private String endTime;
	private Map<String,String> params=new HashMap<String,String>();

	public BannerItem2() {
	}

	public String getUrl() {
		return url;
	}

	public String getImage() {
		return image;
	}

	public static BannerItem2 fromJson(JSONObject json) throws JSONException {
		if (json == null)
			return null;
		BannerItem2 bannerItem = new BannerItem2();
		bannerItem.id = json.optString("id");
		bannerItem.text = json.optString("text");
		bannerItem.url = json.optString("url");
		if(bannerItem.url.contains("ecjiaopen://app")){
			bannerItem.parseAppLink(bannerItem.url);
		}
		bannerItem.image = json.optString("image");
		bannerItem.startTime = json.optString("start_time");
		bannerItem.endTime = json.optString("end_time");
		return bannerItem;
	}

	// Collects the key=value query parameters of an in-app link into params
	private void parseAppLink(String url){
		String result=url.replace("ecjiaopen://app?", "");
		if(result.contains("&")){
			String[] pairs = result.split("&");
			for (int i = 0; i < pairs.length; i++) {
				String[] pair = pairs[i].split("=");
				if (pair.length > 1) {
					params.put(pair[0], pair[1]);
				}
			}
		}else{
			String[] pair = result.split("=");
			if (pair.length > 1) {
				params.put(pair[0], pair[1]);
			}
		}
	}
	
}
