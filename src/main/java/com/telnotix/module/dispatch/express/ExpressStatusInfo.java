/*
 * Parses one express order together with its current status string from JSON. It covers
 * identifiers, order and payment data, consignee contact, the order, payment, best, receive and
 * express times, amounts, distance, and both addresses with their locations. Instances come only
 * from fromJson, which fills the private fields. Unlike the order detail and order info classes,
 * it carries no goods list.
 */
package com.telnotix.module.dispatch.express;

import com.telnotix.base.model.LOCATION;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressStatusInfo {

    private String expressId;
    private String expressSn;
    private String expressType;
    private String labelExpressType;
    private String orderSn;
    private String paymentName;
    private String fromAddress;
    private LOCATION fromLocation;
    private String toAddress;
    private LOCATION toLocation;
    private String consignee;
    private String mobile;
    private String orderTime;
    private String payTime;
    private String bestTime;
    private String receiveTime;
    private String expressTime;
    private String shippingFee;
    private String orderAmount;
    private String formattedOrderAmount;
    private long distance;
    /**
     * Raw value of "express_status", kept as a string; it is not mapped to any fixed set of states
     * here, and an absent key leaves it empty.
     */
    private String expressStatus;


    public String getExpressId() {
        return expressId;
    }

    public String getExpressType() {
        return expressType;
    }

    public String getLabelExpressType() {
        return labelExpressType;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public LOCATION getFromLocation() {
        return fromLocation;
    }

    public String getToAddress() {
        return toAddress;
    }

    public LOCATION getToLocation() {
        return toLocation;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getBestTime() {
        return bestTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getExpressTime() {
        return expressTime;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public String getFormattedOrderAmount() {
        return formattedOrderAmount;
    }

    public long getDistance() {
        return distance;
    }

    public String getExpressStatus() {
        return expressStatus;
    }

    /**
     * Returns null for null input; every scalar key goes through an opt getter, so a sparse
     * response gives empty strings and a zero distance rather than an exception.
     */
    public static ExpressStatusInfo fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }

        ExpressStatusInfo statusEntity = new ExpressStatusInfo();

        statusEntity.expressId = json.optString("express_id");
        statusEntity.expressSn = json.optString("express_sn");
        statusEntity.expressType = json.optString("express_type");
        statusEntity.labelExpressType = json.optString("label_express_type");
        statusEntity.orderSn = json.optString("order_sn");
        statusEntity.paymentName = json.optString("payment_name");
        statusEntity.consignee = json.optString("consignee");
        statusEntity.mobile = json.optString("mobile");
        statusEntity.orderTime = json.optString("order_time");
        statusEntity.payTime = json.optString("pay_time");
        statusEntity.bestTime = json.optString("best_time");
        statusEntity.receiveTime = json.optString("receive_time");
        statusEntity.expressTime = json.optString("express_time");
        statusEntity.shippingFee = json.optString("shipping_fee");
        statusEntity.orderAmount = json.optString("order_amount");
        // Read in the middle of the scalar keys; the order of these assignments does not matter,
        // since each reads only its own key.
        statusEntity.expressStatus = json.optString("express_status");
        statusEntity.formattedOrderAmount = json.optString("formatted_order_amount");
        // Numeric strings are coerced, so "2300" gives 2300; a missing or unparsable value gives
        // 0.
        statusEntity.distance = json.optLong("distance");

        statusEntity.fromAddress = json.optString("express_from_address");
        // Each location comes from optJSONObject, which is null when the key is absent or holds a
        // non-object, and is passed to LOCATION.fromJson as is.
        statusEntity.fromLocation = LOCATION.fromJson(json.optJSONObject("express_from_location"));
        statusEntity.toAddress = json.optString("express_to_address");
        statusEntity.toLocation = LOCATION.fromJson(json.optJSONObject("express_to_location"));

        return statusEntity;
    }
}
