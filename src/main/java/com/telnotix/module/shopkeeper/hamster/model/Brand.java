package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A goods brand. pinyin holds the initial letter the list is grouped by; checked is the selection on the choose screen.
 */
public class Brand implements Serializable {

    private int id;
    private String brandName;
    /**
     * pinyin and checked are not in the JSON; fromJson leaves pinyin null and checked false until
     * callers set them.
     */
    private String pinyin;
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return brandName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
     */
    public static Brand fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        Brand item = new Brand();
        item.id = json.optInt("id");
        item.brandName = json.optString("brand_name");
        return item;
    }

    /**
     * Writes only id and brand_name, so pinyin and checked do not survive a round trip.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("brand_name", brandName);
        return json;
    }

}
