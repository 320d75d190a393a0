package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of the service list with the counts of goods and order conversations.
 */
public class FeedbackListData implements Serializable {

    /**
     * Never null: it starts empty and fromJson only appends, so a missing or non-array "list"
     * leaves it empty.
     */
    private ArrayList<FeedBackMessage> list = new ArrayList<>();
    private String goodsCount;
    private String orderCount;

    public ArrayList<FeedBackMessage> getFeedbacks() {
        return list;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public String getOrderCount() {
        return orderCount;
    }

    /**
     * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
     */
    public static FeedbackListData fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        FeedbackListData item = new FeedbackListData();
        JSONArray listArray = json.optJSONArray("list");
        if (listArray != null) {
            for (int i = 0; i < listArray.length(); i++) {
                // getJSONObject throws JSONException on any element that is not an object, so one
                // bad entry fails the whole page.
                item.list.add(FeedBackMessage.fromJson(listArray.getJSONObject(i)));
            }
        }
        // Both counts stay text as sent; a missing key gives "".
        item.goodsCount = json.optString("goods_count");
        item.orderCount = json.optString("order_count");
        return item;
    }

}
