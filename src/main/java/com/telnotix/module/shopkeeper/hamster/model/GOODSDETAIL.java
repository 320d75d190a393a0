/*
 * Holds one goods in its editable form: the category and merchant category lists with their chosen
 * ids, prices including an unformatted promote price, stock, six int flags, the description, the
 * main image and the picture gallery. fromJson is the only way to fill it, since there are no
 * setters and no toJson. The lists the getters return are the live fields, so a caller's changes
 * show in this object.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A goods as the shop edits it (admin/goods/detail).
 */
public class GOODSDETAIL implements Serializable {

    private String goodsId;
    private String name;
    /**
     * The category list and the chosen categoryId come from separate keys, and nothing here checks
     * that the id appears in the list.
     */
    private ArrayList<CATEGORY> category = new ArrayList<>();
    private String categoryId;
    /**
     * Merchant categories follow the same pattern as category, with their own id in
     * merchantCategoryId.
     */
    private ArrayList<CATEGORY> merchantCategory = new ArrayList<>();
    private String merchantCategoryId;
    private String shopPrice;
    private String marketPrice;
    private String promotePrice;
    /**
     * promote_price and unformatted_promote_price are read as two independent strings; neither is
     * derived from the other.
     */
    private String unformattedPromotePrice;
    private String promoteStartDate;
    private String promoteEndDate;
    private String stock;
    /**
     * The flags come from optInt, so a missing or non-numeric key reads as 0.
     */
    private int isBest;
    private int isHot;
    private int isNew;
    private int isOnSale;
    private int isAloneSale;
    private int isShipping;
    private String goodsDesc;
    private PHOTO img;
    private ArrayList<PICTURE> pictures = new ArrayList<>();

    public String getGoods_id() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    public ArrayList<CATEGORY> getCategory() {
        return category;
    }

    public String getCategory_id() {
        return categoryId;
    }

    public ArrayList<CATEGORY> getMerchant_category() {
        return merchantCategory;
    }

    public String getMerchant_category_id() {
        return merchantCategoryId;
    }

    public String getShop_price() {
        return shopPrice;
    }

    public String getMarket_price() {
        return marketPrice;
    }

    public String getPromote_price() {
        return promotePrice;
    }

    public String getUnformatted_promote_price() {
        return unformattedPromotePrice;
    }

    public String getPromote_start_date() {
        return promoteStartDate;
    }

    public String getPromote_end_date() {
        return promoteEndDate;
    }

    public String getStock() {
        return stock;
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

    public int getIs_on_sale() {
        return isOnSale;
    }

    public int getIs_alone_sale() {
        return isAloneSale;
    }

    public int getIs_shipping() {
        return isShipping;
    }

    public String getGoods_desc() {
        return goodsDesc;
    }

    public PHOTO getImg() {
        return img;
    }

    public ArrayList<PICTURE> getPictures() {
        return pictures;
    }

    /**
     * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
     */
    public static GOODSDETAIL fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        GOODSDETAIL item = new GOODSDETAIL();
        item.goodsId = json.optString("goods_id");
        item.name = json.optString("name");
        // A missing or non-array category leaves the list empty. An element that is not an object
        // makes getJSONObject throw JSONException, which ends fromJson without a result.
        JSONArray categoryArray = json.optJSONArray("category");
        if (categoryArray != null) {
            for (int i = 0; i < categoryArray.length(); i++) {
                item.category.add(CATEGORY.fromJson(categoryArray.getJSONObject(i)));
            }
        }
        item.categoryId = json.optString("category_id");
        JSONArray merchantCategoryArray = json.optJSONArray("merchant_category");
        if (merchantCategoryArray != null) {
            for (int i = 0; i < merchantCategoryArray.length(); i++) {
                item.merchantCategory.add(CATEGORY.fromJson(merchantCategoryArray.getJSONObject(i)));
            }
        }
        item.merchantCategoryId = json.optString("merchant_category_id");
        item.shopPrice = json.optString("shop_price");
        item.marketPrice = json.optString("market_price");
        item.promotePrice = json.optString("promote_price");
        item.unformattedPromotePrice = json.optString("unformatted_promote_price");
        item.promoteStartDate = json.optString("promote_start_date");
        item.promoteEndDate = json.optString("promote_end_date");
        // Stock is kept as text, so an absent key gives an empty string rather than 0.
        item.stock = json.optString("stock");
        item.isBest = json.optInt("is_best");
        item.isHot = json.optInt("is_hot");
        item.isNew = json.optInt("is_new");
        item.isOnSale = json.optInt("is_on_sale");
        item.isAloneSale = json.optInt("is_alone_sale");
        item.isShipping = json.optInt("is_shipping");
        item.goodsDesc = json.optString("goods_desc");
        // The main image is passed as null to PHOTO.fromJson when img is absent or is not an
        // object.
        item.img = PHOTO.fromJson(json.optJSONObject("img"));
        // Each gallery entry goes through PICTURE.fromJson in array order, so pictures keeps the
        // order in which they were sent.
        JSONArray picturesArray = json.optJSONArray("pictures");
        if (picturesArray != null) {
            for (int i = 0; i < picturesArray.length(); i++) {
                item.pictures.add(PICTURE.fromJson(picturesArray.getJSONObject(i)));
            }
        }
        return item;
    }

}
