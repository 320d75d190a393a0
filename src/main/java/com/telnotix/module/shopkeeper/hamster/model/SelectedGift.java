/*
 * Holds a gift goods picked for a promotion and converts it both ways between object and JSON with
 * the same five keys ("id", "name", "price", "origin_price", "image"), so an item read by fromJson
 * and written by toJson keeps its keys and values.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A gift goods chosen for a promotion, with the price it is given at.
 */
public class SelectedGift implements Serializable {

    private String id;
    private String name;
    private String price;
    private String originPrice;
    private String image;

    /**
     * Leaves every field null; fromJson starts from it and then sets all five.
     */
    public SelectedGift() {
    }

    /**
     * Builds a gift from values already at hand, without any JSON.
     */
    public SelectedGift(String id, String name, String price, String originPrice, String image) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.originPrice = originPrice;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
     */
    public static SelectedGift fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        SelectedGift item = new SelectedGift();
        item.id = json.optString("id");
        item.name = json.optString("name");
        item.price = json.optString("price");
        item.originPrice = json.optString("origin_price");
        item.image = json.optString("image");
        return item;
    }

    /**
     * JSONObject.put drops a key whose value is null, so a gift built with, say, a null
     * originPrice is written without "origin_price" and reads back through fromJson with "" there.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("name", name);
        json.put("price", price);
        json.put("origin_price", originPrice);
        json.put("image", image);
        return json;
    }

}
