/*
 * Parses one return request, the order it belongs to and the consignee's address from a single
 * flat server JSON object into read-only fields. fromJson is the only writer: it copies each
 * scalar key with optString, fills the two lists element by element, and passes the nested "goods"
 * object to ReturnGoods.fromJson. The getters return the stored values unchanged, and the two list
 * getters return the object's own lists, so changing those lists changes this instance.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A return request detail as the server sends it; RETURN_DETAIL.fromBean turns it into the screen's model.
 */
public class ReturnDetailSource implements Serializable {

    /**
     * Ids, amounts and times are all held as strings; optString turns a JSON number into its text,
     * so "return_id": 12 is stored as "12".
     */
    private String userId;
    private String returnId;
    private String returnSn;
    private String returnType;
    private String returnStatus;
    private String labelReturnStatus;
    private String labelReturnReason;
    private String returnDescription;
    /**
     * Kept as the server's text; nothing here parses it as a date.
     */
    private String applyTime;
    /**
     * Both lists start empty, so their getters never return null, even when fromJson finds no
     * array for them.
     */
    private ArrayList<String> returnImages = new ArrayList<>();
    private ArrayList<RETURN_LOG> returnLog = new ArrayList<>();
    /**
     * The plain and the formatted refund price come from separate keys; neither is computed from
     * the other.
     */
    private String refundPrice;
    private String formattedRefundPrice;
    /**
     * The order and address fields are read from the same top-level object as the return fields,
     * not from a nested order object.
     */
    private String orderId;
    private String orderSn;
    private String shippingId;
    private String shippingName;
    private String addTime;
    private String payTime;
    private String orderStatus;
    private String orderAmount;
    private String consignee;
    private String mobile;
    private String country;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * Null when fromJson finds no "goods" object, so callers of getGoods must check for null.
     */
    private ReturnGoods goods;

    public String getUserId() {
        return userId;
    }

    public String getReturnId() {
        return returnId;
    }

    public String getReturnSn() {
        return returnSn;
    }

    public String getReturnType() {
        return returnType;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    public String getLabelReturnStatus() {
        return labelReturnStatus;
    }

    public String getLabelReturnReason() {
        return labelReturnReason;
    }

    public String getReturnDescription() {
        return returnDescription;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public ArrayList<String> getReturnImages() {
        return returnImages;
    }

    public ArrayList<RETURN_LOG> getReturnLog() {
        return returnLog;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public String getFormattedRefundPrice() {
        return formattedRefundPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getShippingId() {
        return shippingId;
    }

    public String getShippingName() {
        return shippingName;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public ReturnGoods getGoods() {
        return goods;
    }

    /**
     * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
     */
    public static ReturnDetailSource fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        ReturnDetailSource item = new ReturnDetailSource();
        item.userId = json.optString("user_id");
        item.returnId = json.optString("return_id");
        item.returnSn = json.optString("return_sn");
        item.returnType = json.optString("return_type");
        item.returnStatus = json.optString("return_status");
        item.labelReturnStatus = json.optString("label_return_status");
        item.labelReturnReason = json.optString("label_return_reason");
        item.returnDescription = json.optString("return_description");
        item.applyTime = json.optString("apply_time");
        // Entries are added in array order; optString turns a non-string entry into its text
        // rather than skipping it.
        JSONArray returnImagesArray = json.optJSONArray("return_images");
        if (returnImagesArray != null) {
            for (int i = 0; i < returnImagesArray.length(); i++) {
                item.returnImages.add(returnImagesArray.optString(i));
            }
        }
        // getJSONObject throws JSONException for any entry that is not an object, so one such
        // entry makes the whole fromJson call fail instead of dropping only that log line.
        JSONArray returnLogArray = json.optJSONArray("return_log");
        if (returnLogArray != null) {
            for (int i = 0; i < returnLogArray.length(); i++) {
                item.returnLog.add(RETURN_LOG.fromJson(returnLogArray.getJSONObject(i)));
            }
        }
        item.refundPrice = json.optString("refund_price");
        item.formattedRefundPrice = json.optString("formatted_refund_price");
        item.orderId = json.optString("order_id");
        item.orderSn = json.optString("order_sn");
        item.shippingId = json.optString("shipping_id");
        item.shippingName = json.optString("shipping_name");
        item.addTime = json.optString("add_time");
        item.payTime = json.optString("pay_time");
        item.orderStatus = json.optString("order_status");
        item.orderAmount = json.optString("order_amount");
        item.consignee = json.optString("consignee");
        item.mobile = json.optString("mobile");
        item.country = json.optString("country");
        item.province = json.optString("province");
        item.city = json.optString("city");
        item.district = json.optString("district");
        item.address = json.optString("address");
        // optJSONObject gives null when "goods" is missing or is not an object, and
        // ReturnGoods.fromJson returns null for that, which becomes the goods.
        item.goods = ReturnGoods.fromJson(json.optJSONObject("goods"));
        return item;
    }

}
