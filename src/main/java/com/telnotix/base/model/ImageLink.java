/*
 * Parses an image link from JSON, splitting its text at a pipe into title and subtitle and, for
 * app-scheme URLs, filling a parameter map.
 */
package com.telnotix.base.model;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageLink {

	private String image;
	private String url;
	private String text;
	private String title;
	private String subtitle;
	private Map<String,String> params = new HashMap<String,String>();

	public ImageLink() {
		super();
	}

	public String getImage() {
		return image;
	}

	public String getUrl() {
		return url;
	}

	public String getText() {
		return text;
	}

	public static ImageLink fromJson(JSONObject jsonObject) throws JSONException {
		ImageLink link = null;
		if (jsonObject == null)
			return null;
		else {
			link = new ImageLink();
			link.image = jsonObject.optString("image");
			link.text = jsonObject.optString("text");
			link.url = jsonObject.optString("url");
			if(link.url.contains("ecjiaopen://app")){
				link.parseUrlParams(link.url);
			}
	            // split takes a regex, so the pipe is escaped; "Sale|50% off" gives title "Sale"
	            // and subtitle "50% off", while text without a pipe leaves both null.
	            String[] texts = link.text.split("\\|");
	            if (texts!=null && texts.length>1) {
	            	link.title = texts[0];
		            link.subtitle = texts[1];
	            }
		}


		return link;
	}

	private void parseUrlParams(String originUrl){
//		ecjiaopen://app?m=&c=&a=&id=&type=detail
		String url = originUrl.replace("ecjiaopen://app?","");
		if(url.contains("&")){
			String[] urlParms = url.split("&");
			for (int i=0;i<urlParms.length;i++){
				// The limit of 2 splits at the first "=" only, so "a=b=c" stores key a with value
				// b=c; a pair without "=" stores an empty value, and a repeated key keeps the last
				// one.
				String[] onePair = urlParms[i].split("=", 2);
				this.params.put(onePair[0], onePair.length > 1 ? onePair[1] : "");
			}
		}else {
			String[] onePair = url.split("=", 2);
			this.params.put(onePair[0], onePair.length > 1 ? onePair[1] : "");
		}
	}

}
