/*
 * Holds one return or service request row and is filled only by fromJson. fromJson reads the ids,
 * order serial and time, contact, status fields and grab flag from snake_case keys, and hands the
 * goods object to ReturnGoods.fromJson. There are no setters and no toJson.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A return or service request of the shop's return list.
 */
public class OrderItem implements Serializable {

    private String returnId;
    private String returnType;
    private String orderSn;
    private String orderTime;
    private String contact;
    private ReturnGoods goods;
    private String status;
    private String statusCode;
    /**
     * labelStatus is read from label_status but exposed as getStatusLabel.
     */
    private String labelStatus;
    /**
     * Comes from optInt, so it is 0 when is_grab is missing or not numeric; getIsGrab returns it
     * unchanged.
     */
    private int isGrab;

    public String getReturnId() {
        return returnId;
    }

    public String getReturnType() {
        return returnType;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getContact() {
        return contact;
    }

    public ReturnGoods getGoods() {
        return goods;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusLabel() {
        return labelStatus;
    }

    public int getIsGrab() {
        return isGrab;
    }

    /**
     * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
     */
    public static OrderItem fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        OrderItem item = new OrderItem();
        item.returnId = json.optString("return_id");
        item.returnType = json.optString("return_type");
        item.orderSn = json.optString("order_sn");
        item.orderTime = json.optString("order_time");
        item.contact = json.optString("contact");
        // goods is a single object, not a list. optJSONObject gives null when goods is absent or
        // is not an object, and that null is passed to ReturnGoods.fromJson.
        item.goods = ReturnGoods.fromJson(json.optJSONObject("goods"));
        item.status = json.optString("status");
        item.statusCode = json.optString("status_code");
        item.labelStatus = json.optString("label_status");
        item.isGrab = json.optInt("is_grab");
        return item;
    }

}
