/*
 * Turns one advertisement JSON object into a record holding a link, start and end dates, and an
 * image; after parsing, only the image can be replaced, through setAdImg.
 */
package com.telnotix.base.model;

import org.json.JSONException;
import org.json.JSONObject;

public class AdItem  {

/*
    {
	"ad_link": "#",
	"start_time": "2013-12-10",
	"end_time": "2018-12-10",
	"ad_img": "..."
}*/
	
	private String adLink;
	private String startTime;
	private String endTime;
	private String adImg;
	
	 /**
	  * Returns null for a null object; every key is read with optString, so missing keys do not
	  * throw.
	  */
	 public static AdItem fromJson(JSONObject json) throws JSONException {
	        if (json == null)
	            return null;
	        AdItem adItem = new AdItem();
	        adItem.adLink = json.optString("ad_link");
	        adItem.startTime = json.optString("start_time");
	        adItem.endTime = json.optString("end_time");
	        adItem.adImg = json.optString("ad_img");
	        return adItem;
	    }

	public String getAdLink() {
		return adLink;
	}
	public String getStartTime() {
		return startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public String getAdImg() {
		return adImg;
	}
	public void setAdImg(String adImg) {
		this.adImg = adImg;
	}

}
