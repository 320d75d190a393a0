/*
 * Parses the single goods line of a return request: its record id, name, attribute text, count,
 * amount and picture, set once by fromJson and read through getters.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The goods of a return request.
 */
public class ReturnGoods implements Serializable {

    private String recId;
    private String goodsName;
    private String goodsAttr;
    /**
     * The only numeric field; optInt gives 0 when "goods_number" is missing and also reads a
     * numeric string, so "3" becomes 3.
     */
    private int goodsNumber;
    private String amount;
    private PHOTO img;

    public String getRecId() {
        return recId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsAttr() {
        return goodsAttr;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public String getAmount() {
        return amount;
    }

    public PHOTO getImg() {
        return img;
    }

    /**
     * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
     */
    public static ReturnGoods fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        ReturnGoods item = new ReturnGoods();
        item.recId = json.optString("rec_id");
        item.goodsName = json.optString("goods_name");
        item.goodsAttr = json.optString("goods_attr");
        item.goodsNumber = json.optInt("goods_number");
        item.amount = json.optString("amount");
        // When "img" is missing or is not an object, optJSONObject hands null to PHOTO.fromJson.
        item.img = PHOTO.fromJson(json.optJSONObject("img"));
        return item;
    }

}
