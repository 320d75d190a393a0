/*
 * A store entry with an id, name, phone number, address and an int check flag, converted to and
 * from JSON under the same snake_case keys.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class STORE implements Serializable {

    private String storeId;
    /**
     * Kept as an int, not a boolean, matching the is_checked key. optInt makes it 0 when missing
     * or not numeric, and no values are interpreted here.
     */
    private int isChecked;
    private String storeName;
    private String mobile;
    private String storeAddress;

    public String getStore_id() {
        return storeId;
    }

    public void setStore_id(String storeId) {
        this.storeId = storeId;
    }

    public String getStore_name() {
        return storeName;
    }

    public void setStore_name(String storeName) {
        this.storeName = storeName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStore_address() {
        return storeAddress;
    }

    public void setStore_address(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public int getIs_checked() {
        return isChecked;
    }

    public void setIs_checked(int isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Returns null for a null object; missing string keys become empty strings.
     */
    public static STORE fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }

        STORE item = new STORE();

        item.setStore_id(json.optString("store_id"));
        item.setStore_name(json.optString("store_name"));
        item.setMobile(json.optString("mobile"));
        item.setStore_address(json.optString("store_address"));
        item.setIs_checked(json.optInt("is_checked"));

        return item;
    }

    /**
     * is_checked is always written; null string fields drop their keys because put with null
     * removes them.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        JSONArray arr = new JSONArray();

        json.put("store_id", storeId);
        json.put("store_name", storeName);
        json.put("mobile", mobile);
        json.put("store_address", storeAddress);
        json.put("is_checked", isChecked);

        return json;
    }
}
