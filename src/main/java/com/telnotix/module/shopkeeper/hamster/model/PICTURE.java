/*
 * Like a photo record with an extra image id: four strings are read from and written to JSON under
 * the keys img_id, small, thumb and url. The field is named imgId, but its accessors and JSON key
 * use img_id, so code and payload must agree on that spelling.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片
 */
public class PICTURE implements Serializable {

    private String imgId;
    private String small;
    private String thumb;
    private String url;

    public PICTURE() {

    }

    public String getImg_id() {
        return imgId;
    }

    public void setImg_id(String img_id) {
        this.imgId = img_id;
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

    /**
     * Returns null for a null object; each missing key becomes an empty string through optString
     * rather than null.
     */
    public static PICTURE fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }

        PICTURE item = new PICTURE();

        item.setImg_id(json.optString("img_id"));
        item.setSmall(json.optString("small"));
        item.setThumb(json.optString("thumb"));
        item.setUrl(json.optString("url"));

        return item;
    }

    /**
     * Null fields are dropped, since put with null removes the key.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("img_id", imgId);
        json.put("small", small);
        json.put("thumb", thumb);
        json.put("url", url);

        return json;
    }
}
