/*
 * Holds a store banner image and its link, parsing from and writing to JSON under the keys img and
 * url, and supporting Java serialization.
 */
package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

//店铺图集
public class STORE_BANNER implements Serializable {
    private String img;
	private String url;
	

	public STORE_BANNER() {
		super();
	}

    public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}


	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}



	public static STORE_BANNER fromJson(JSONObject jsonObject)
            throws JSONException {
        STORE_BANNER type = null;
        if (jsonObject == null)
            return null;
        else {
            type = new STORE_BANNER();
            type.img = jsonObject.optString("img");
            type.url = jsonObject.optString("url");
        }
        return type;
    }

	public JSONObject toJson() throws JSONException {
        JSONObject jo = new JSONObject();
        // org.json's put drops the key when the value is null, so a field cleared through its
        // setter is left out of the output.
        jo.put("img", this.img);
        jo.put("url", this.url);
        return jo;
    }

}
