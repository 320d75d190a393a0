/*
 * One line item of an order being shipped: ids, name, price and attribute text as strings, plus a
 * quantity, an image and a selected flag. It parses from and writes to JSON with the same keys.
 * The exception is selected, which is never written and is forced to true on parsing, so every
 * parsed item starts chosen.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SEND_GOODS implements Serializable {

    private String recId;
    private String goodsName;
    private String goodsId;
    private String productId;
    /**
     * The price stays a string exactly as received; nothing here parses or formats it.
     */
    private String goodsPrice;
    private String goodsAttr;
    private int goodsNumber;
    private PHOTO img;
    /**
     * Defaults to false on a new instance; fromJson sets it to true.
     */
    private boolean selected;

    public String getRec_id() {
        return recId;
    }

    public void setRec_id(String recId) {
        this.recId = recId;
    }

    public String getGoods_id() {
        return goodsId;
    }

    public void setGoods_id(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoods_name() {
        return goodsName;
    }

    public void setGoods_name(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getProduct_id() {
        return productId;
    }

    public void setProduct_id(String productId) {
        this.productId = productId;
    }

    public String getGoods_price() {
        return goodsPrice;
    }

    public void setGoods_price(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getGoods_number() {
        return goodsNumber;
    }

    public void setGoods_number(int goods_number) {
        this.goodsNumber = goods_number;
    }

    public PHOTO getImg() {
        return img;
    }

    public void setImg(PHOTO img) {
        this.img = img;
    }

    public String getGoods_attr() {
        return goodsAttr;
    }

    public void setGoods_attr(String goodsAttr) {
        this.goodsAttr = goodsAttr;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns null for a null object. goods_number becomes 0 when missing or not numeric, and img
     * stays null when the img key is absent or not an object.
     */
    public static SEND_GOODS fromJson(JSONObject json) throws JSONException{
        if (json == null) {
            return null;
        }

        SEND_GOODS item = new SEND_GOODS();

        item.setRec_id(json.optString("rec_id"));
        item.setGoods_id(json.optString("goods_id"));
        item.setGoods_name(json.optString("goods_name"));
        item.setProduct_id(json.optString("product_id"));
        item.setGoods_number(json.optInt("goods_number"));
        item.setGoods_price(json.optString("goods_price"));
        item.setGoods_attr(json.optString("goods_attr"));
        item.setImg(PHOTO.fromJson(json.optJSONObject("img")));

        item.setSelected(true);

        return item;
    }

    /**
     * img must be non-null, since its toJson is called directly; a SEND_GOODS parsed from JSON
     * without an img object cannot be written back.
     */
    public JSONObject toJson() throws JSONException{
        JSONObject json = new JSONObject();

        json.put("rec_id", recId);
        json.put("goods_id", goodsId);
        json.put("goods_name", goodsName);
        json.put("product_id", productId);
        json.put("goods_number", goodsNumber);
        json.put("goods_price", goodsPrice);
        json.put("goods_attr", goodsAttr);
        json.put("img", img.toJson());

        return json;
    }
}
