/*
 * Parses a titled group of BannerItem2 entries from org.json. There is no toJson, so the class
 * only reads this data.
 */
package com.telnotix.base.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ADSENSE_GROUP implements Serializable {

    private String title;
    private ArrayList<BannerItem2> adsense;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<BannerItem2> getAdsense() {
        return adsense;
    }

    public void setAdsense(ArrayList<BannerItem2> adsense) {
        this.adsense = adsense;
    }




    public ADSENSE_GROUP() {
        super();
        // The list starts empty so fromJson can append to it. getAdsense returns null only if
        // setAdsense was given null.
        adsense = new ArrayList<BannerItem2>();
    }

    public static ADSENSE_GROUP fromJson(JSONObject json) throws JSONException {

        ADSENSE_GROUP result = null;

        if (json != null) {
            result = new ADSENSE_GROUP();
            result.title = json.optString("title");

            // A missing or non-array "adsense" value leaves the list empty. getJSONObject throws
            // JSONException when any element is not an object, which aborts the whole parse.
            JSONArray arr = json.optJSONArray("adsense");
            if (arr != null) {
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    BannerItem2 item = BannerItem2.fromJson(obj);
                    result.adsense.add(item);
                }
            }
        }

        return result;
    }

}
