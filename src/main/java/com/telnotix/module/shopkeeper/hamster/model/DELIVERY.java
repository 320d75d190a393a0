/*
 * Parses one shipment of an order from JSON, with its goods lines built by ORDER_GOODS.fromJson
 * for each element of "goods_items". It is read-only: there is no toJson and no setters.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import com.telnotix.base.model.ORDER_GOODS;
import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A shipment (delivery note) of an order.
 */
public class DELIVERY implements Serializable {

    private String deliveryId;
    private String deliverySn;
    private String sendTime;
    /**
     * Initialised empty so the getter never returns null after fromJson, even when the server
     * omits the goods.
     */
    private ArrayList<ORDER_GOODS> goodsItems = new ArrayList<>();
    private String pickupQrcodeSn;

    public String getDelivery_id() {
        return deliveryId;
    }

    public String getDelivery_sn() {
        return deliverySn;
    }

    public String getSend_time() {
        return sendTime;
    }

    public ArrayList<ORDER_GOODS> getGoods_items() {
        return goodsItems;
    }

    public String getPickup_qrcode_sn() {
        return pickupQrcodeSn;
    }

    /**
     * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
     */
    public static DELIVERY fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        DELIVERY item = new DELIVERY();
        item.deliveryId = json.optString("delivery_id");
        item.deliverySn = json.optString("delivery_sn");
        item.sendTime = json.optString("send_time");
        // A missing or non-array "goods_items" leaves the list empty.
        JSONArray goodsItemsArray = json.optJSONArray("goods_items");
        if (goodsItemsArray != null) {
            for (int i = 0; i < goodsItemsArray.length(); i++) {
                // getJSONObject throws JSONException for a non-object element, which aborts the
                // whole parse. The entries keep the array's order.
                item.goodsItems.add(ORDER_GOODS.fromJson(goodsItemsArray.getJSONObject(i)));
            }
        }
        // Read independently of the list, so the order of these reads does not matter.
        item.pickupQrcodeSn = json.optString("pickup_qrcode_sn");
        return item;
    }

}
