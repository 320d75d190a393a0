/*
 * Holds a short summary of one express delivery parsed from a JSON object: identifiers, order and
 * payment details, the pickup and drop-off addresses with their locations, fees and distance. The
 * fields are private with no setters, so fromJson is the only place they are assigned, and the
 * getters read them back afterwards.
 */
package com.telnotix.module.dispatch.express;

import com.telnotix.base.model.LOCATION;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressBrief {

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
    private String shippingFee;
    private String orderAmount;
    private String formattedOrderAmount;
    private long distance;

    public String getExpressId() {
        return expressId;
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

    public String getShippingFee() {
        return shippingFee;
    }

    public long getDistance() {
        return distance;
    }

    /**
     * Returns null for null input; otherwise every key is read with an opt getter, so a missing
     * string key leaves an empty string and a missing distance leaves 0 instead of throwing.
     */
    public static ExpressBrief fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }

        ExpressBrief briefEntity = new ExpressBrief();
        briefEntity.expressId = json.optString("express_id");
        briefEntity.expressSn = json.optString("express_sn");
        briefEntity.expressType = json.optString("express_type");
        briefEntity.labelExpressType = json.optString("label_express_type");
        briefEntity.orderSn = json.optString("order_sn");
        briefEntity.paymentName = json.optString("payment_name");
        briefEntity.consignee = json.optString("consignee");
        briefEntity.mobile = json.optString("mobile");
        briefEntity.orderTime = json.optString("order_time");
        briefEntity.payTime = json.optString("pay_time");
        briefEntity.bestTime = json.optString("best_time");
        briefEntity.shippingFee = json.optString("shipping_fee");
        briefEntity.orderAmount = json.optString("order_amount");
        briefEntity.formattedOrderAmount = json.optString("formatted_order_amount");
        // optLong also accepts a numeric string, so "distance": "1500" and "distance": 1500 both
        // give 1500.
        briefEntity.distance = json.optLong("distance");

        briefEntity.fromAddress = json.optString("express_from_address");
        // optJSONObject yields null when the location key is missing or is not an object, and that
        // value goes straight into LOCATION.fromJson.
        briefEntity.fromLocation = LOCATION.fromJson(json.optJSONObject("express_from_location"));
        briefEntity.toAddress = json.optString("express_to_address");
        briefEntity.toLocation = LOCATION.fromJson(json.optJSONObject("express_to_location"));

        return briefEntity;
    }
}
