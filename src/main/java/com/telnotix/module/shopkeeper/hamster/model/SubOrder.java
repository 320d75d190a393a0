/*
 * Reads one sub-order from JSON and writes it back: the id and state as strings plus the goods
 * list, each entry converted through GOODS.fromJson and GOODS.toJson in list order.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A sub-order of a split order.
 */
public class SubOrder implements Serializable {

    private String id;
    private String orderState;
    private ArrayList<GOODS> goods = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getOrderState() {
        return orderState;
    }

    public ArrayList<GOODS> getGoods() {
        return goods;
    }

    /**
     * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
     */
    public static SubOrder fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        SubOrder item = new SubOrder();
        item.id = json.optString("id");
        item.orderState = json.optString("order_state");
        // getJSONObject throws JSONException for an entry that is not an object, which fails the
        // whole parse rather than skipping that entry.
        JSONArray goodsArray = json.optJSONArray("goods");
        if (goodsArray != null) {
            for (int i = 0; i < goodsArray.length(); i++) {
                item.goods.add(GOODS.fromJson(goodsArray.getJSONObject(i)));
            }
        }
        return item;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("order_state", orderState);
        // The array is written even when goods is empty, so the output always carries "goods",
        // possibly as an empty array.
        JSONArray goodsArray = new JSONArray();
        for (int i = 0; i < goods.size(); i++) {
            goodsArray.put(goods.get(i).toJson());
        }
        json.put("goods", goodsArray);
        return json;
    }

}
