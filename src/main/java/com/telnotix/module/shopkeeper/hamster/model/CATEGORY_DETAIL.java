/*
 * Holds a category summary together with the list of CATEGORY entries read from its "category"
 * array. fromJson fills the list by delegating each element to CATEGORY.fromJson. toJson rebuilds
 * the array from each entry's own toJson, so only the fields CATEGORY serialises survive a round
 * trip.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A category with its parent chain (category).
 */
public class CATEGORY_DETAIL implements Serializable {

    private String categoryId;
    private String categoryName;
    private String categoryImage;
    private String goodsCount;
    /**
     * Starts as an empty list, so after fromJson the getter returns a list, empty when the array
     * is absent.
     */
    private ArrayList<CATEGORY> category = new ArrayList<>();

    public String getCategory_id() {
        return categoryId;
    }

    public String getCategory_name() {
        return categoryName;
    }

    public String getCategory_image() {
        return categoryImage;
    }

    public String getGoods_count() {
        return goodsCount;
    }

    public ArrayList<CATEGORY> getCategory() {
        return category;
    }

    public void setCategory(ArrayList<CATEGORY> category) {
        this.category = category;
    }

    /**
     * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
     */
    public static CATEGORY_DETAIL fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        CATEGORY_DETAIL item = new CATEGORY_DETAIL();
        // These fields are kept as strings. optString turns a number into text, so 7 becomes "7"
        // and 3.5 becomes "3.5".
        item.categoryId = json.optString("category_id");
        item.categoryName = json.optString("category_name");
        item.categoryImage = json.optString("category_image");
        item.goodsCount = json.optString("goods_count");
        // A missing "category" key, or one that is not an array, leaves the list empty instead of
        // failing.
        JSONArray categoryArray = json.optJSONArray("category");
        if (categoryArray != null) {
            for (int i = 0; i < categoryArray.length(); i++) {
                // getJSONObject throws JSONException if an element is not an object, which aborts
                // the whole parse. The entries keep the array's order.
                item.category.add(CATEGORY.fromJson(categoryArray.getJSONObject(i)));
            }
        }
        return item;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("category_id", categoryId);
        json.put("category_name", categoryName);
        json.put("category_image", categoryImage);
        json.put("goods_count", goodsCount);
        JSONArray categoryArray = new JSONArray();
        for (int i = 0; i < category.size(); i++) {
            categoryArray.put(category.get(i).toJson());
        }
        // The key is written even when the list is empty, so the output always carries a
        // "category" array.
        json.put("category", categoryArray);
        return json;
    }

}
