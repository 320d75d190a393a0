/*
 * Carries one goods row: its prices, points, promotion, flags and counters, plus two client-only
 * booleans. fromJson reads every key into a field, leaving absent strings empty and absent flags
 * 0, and passes the nested img object to PHOTO.fromJson. toJson writes the same keys back, so a
 * round trip keeps every parsed value. checked and choose are never written, so a goods rebuilt
 * from toJson output starts with both false. Prices and counts stay strings, so any arithmetic
 * needs the caller to parse them.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A goods of the shop's goods lists. checked marks the gift choice, choose the batch selection of the goods list.
 */
public class GOODS implements Serializable {

    private String id;
    private String name;
    private PHOTO img;
    private String image;
    private String shopPrice;
    private String marketPrice;
    private String giveIntegral;
    private String rankIntegral;
    private String integral;
    private String promotePrice;
    private String formattedPromotePrice;
    /**
     * Promotion dates are kept as the preformatted text that is sent, and nothing here parses
     * them.
     */
    private String formattedPromoteStartDate;
    private String formattedPromoteEndDate;
    /**
     * is_best, is_hot and is_new are kept as ints from optInt; a missing key or a non-numeric
     * value gives 0.
     */
    private int isBest;
    private int isHot;
    private int isNew;
    /**
     * Stock, sales volume and clicks stay text as sent; an absent key gives an empty string, not
     * 0.
     */
    private String stock;
    private String salesVolume;
    private String clicks;
    private String time;
    private String giftPrice;
    private String price;
    /**
     * Read from goods_number and exposed through getNumber2.
     */
    private String goodsNumber;
    /**
     * Selection flags that neither come from nor go to JSON; both start false.
     */
    private boolean checked;
    private boolean choose;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public PHOTO getImg() {
        return img;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Getters use the snake_case names of the JSON keys, while the fields are camelCase.
     */
    public String getShop_price() {
        return shopPrice;
    }

    public String getMarket_price() {
        return marketPrice;
    }

    public String getGive_integral() {
        return giveIntegral;
    }

    public String getRank_integral() {
        return rankIntegral;
    }

    public String getIntegral() {
        return integral;
    }

    public String getPromote_price() {
        return promotePrice;
    }

    public String getFormatted_promote_price() {
        return formattedPromotePrice;
    }

    public String getFormatted_promote_start_date() {
        return formattedPromoteStartDate;
    }

    public String getFormatted_promote_end_date() {
        return formattedPromoteEndDate;
    }

    public int getIs_best() {
        return isBest;
    }

    public int getIs_hot() {
        return isHot;
    }

    public int getIs_new() {
        return isNew;
    }

    public String getStock() {
        return stock;
    }

    public String getSales_volume() {
        return salesVolume;
    }

    public String getClicks() {
        return clicks;
    }

    public String getTime() {
        return time;
    }

    public String getGift_price() {
        return giftPrice;
    }

    /**
     * giftPrice and price can be overwritten after parsing, and toJson writes whatever was set
     * last.
     */
    public void setGift_price(String giftPrice) {
        this.giftPrice = giftPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * getNumber2 returns the goods_number value, which is a separate field from stock.
     */
    public String getNumber2() {
        return goodsNumber;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    /**
     * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
     */
    public static GOODS fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        GOODS item = new GOODS();
        item.id = json.optString("id");
        item.name = json.optString("name");
        // optJSONObject gives null when img is absent or is not an object, and that null is passed
        // to PHOTO.fromJson as is.
        item.img = PHOTO.fromJson(json.optJSONObject("img"));
        item.image = json.optString("image");
        item.shopPrice = json.optString("shop_price");
        item.marketPrice = json.optString("market_price");
        item.giveIntegral = json.optString("give_integral");
        item.rankIntegral = json.optString("rank_integral");
        item.integral = json.optString("integral");
        item.promotePrice = json.optString("promote_price");
        item.formattedPromotePrice = json.optString("formatted_promote_price");
        item.formattedPromoteStartDate = json.optString("formatted_promote_start_date");
        item.formattedPromoteEndDate = json.optString("formatted_promote_end_date");
        item.isBest = json.optInt("is_best");
        item.isHot = json.optInt("is_hot");
        item.isNew = json.optInt("is_new");
        item.stock = json.optString("stock");
        item.salesVolume = json.optString("sales_volume");
        item.clicks = json.optString("clicks");
        item.time = json.optString("time");
        item.giftPrice = json.optString("gift_price");
        item.price = json.optString("price");
        item.goodsNumber = json.optString("goods_number");
        return item;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("name", name);
        // img is written only when it is present. The string fields are always put, but a null one
        // is removed by JSONObject.put, so its key is left out.
        if (img != null) {
            json.put("img", img.toJson());
        }
        json.put("image", image);
        json.put("shop_price", shopPrice);
        json.put("market_price", marketPrice);
        json.put("give_integral", giveIntegral);
        json.put("rank_integral", rankIntegral);
        json.put("integral", integral);
        json.put("promote_price", promotePrice);
        json.put("formatted_promote_price", formattedPromotePrice);
        json.put("formatted_promote_start_date", formattedPromoteStartDate);
        json.put("formatted_promote_end_date", formattedPromoteEndDate);
        json.put("is_best", isBest);
        json.put("is_hot", isHot);
        json.put("is_new", isNew);
        json.put("stock", stock);
        json.put("sales_volume", salesVolume);
        json.put("clicks", clicks);
        json.put("time", time);
        json.put("gift_price", giftPrice);
        json.put("price", price);
        json.put("goods_number", goodsNumber);
        return json;
    }

}
