/*
 * Carries three string forms of one image, small, thumb and url, and converts them to and from an
 * org.json object with the same three keys. fromJson returns null for a null object. Through
 * optString it stores an empty string for any missing key, so a parsed PHOTO never has null
 * fields.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片photo
 */
public class PHOTO implements Serializable {

    private String small;
    private String thumb;
    private String url;

    public PHOTO() {

    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public static PHOTO fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }

        PHOTO item = new PHOTO();

        item.setSmall(json.optString("small"));
        item.setThumb(json.optString("thumb"));
        item.setUrl(json.optString("url"));


        return item;
    }

    /**
     * A field that is still null is left out, because JSONObject.put with a null value removes the
     * key; a fresh PHOTO gives {}.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("small", small);
        json.put("thumb", thumb);
        json.put("url", url);

        return json;
    }
}
