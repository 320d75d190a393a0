/*
 * Represents an order being prepared for shipment: order ids and times, a delivered count, the
 * consignee's address and the list of goods. fromJson builds it from one flat JSON object, turning
 * the address keys into an ADDRESS and each entry of order_goods into a SEND_GOODS. toJson writes
 * it back, asking ADDRESS and each SEND_GOODS for their own JSON. The two shapes differ: fromJson
 * reads the address from top-level keys, while toJson nests it under consignee_detail.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import com.telnotix.base.model.ADDRESS;
import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SEND_DETAIL implements Serializable {

    private String orderId;
    private String orderSn;
    private String shippingId;
    private String shippingName;
    private String addTime;
    private String payTime;
    private int deliveryedNumber;

    private ArrayList <SEND_GOODS> goodslist;
    private ADDRESS consigneeDetail;

    /**
     * goodslist starts as an empty list, so fromJson can add to it directly, and toJson never
     * iterates a null list unless setGoodslist passed null.
     */
    public SEND_DETAIL() {

        goodslist = new ArrayList<SEND_GOODS>();
    }

    public String getOrder_id() {
        return orderId;
    }

    public void setOrder_id(String orderId) {
        this.orderId = orderId;
    }

    public String getOrder_sn() {
        return orderSn;
    }

    public void setOrder_sn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getShipping_id() {
        return shippingId;
    }

    public void setShipping_id(String shippingId) {
        this.shippingId = shippingId;
    }

    public String getShipping_name() {
        return shippingName;
    }

    public void setShipping_name(String shippingName) {
        this.shippingName = shippingName;
    }

    public String getAdd_time() {
        return addTime;
    }

    public void setAdd_time(String addTime) {
        this.addTime = addTime;
    }

    public String getPay_time() {
        return payTime;
    }

    public void setPay_time(String payTime) {
        this.payTime = payTime;
    }

    public int getDeliveryed_number() {
        return deliveryedNumber;
    }

    public void setDeliveryed_number(int deliveryedNumber) {
        this.deliveryedNumber = deliveryedNumber;
    }

    public ADDRESS getConsignee_detail() {
        return consigneeDetail;
    }

    public void setConsignee_detail(ADDRESS consignee_detail) {
        this.consigneeDetail = consignee_detail;
    }

    public ArrayList<SEND_GOODS> getGoodslist() {
        return goodslist;
    }

    public void setGoodslist(ArrayList<SEND_GOODS> goodslist) {
        this.goodslist = goodslist;
    }

    /**
     * Requires consigneeDetail and every goodslist element to be non-null, because toJson is
     * called on each without a check. fromJson always sets the address, but a non-object entry in
     * order_goods leaves a null element.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();

        json.put("order_id", orderId);
        json.put("order_sn", orderSn);
        json.put("shipping_id", shippingId);
        json.put("shipping_name", shippingName);
        json.put("deliveryed_number", deliveryedNumber);
        json.put("add_time", addTime);
        json.put("pay_time", payTime);
        json.put("consignee_detail", consigneeDetail.toJson());
        for(int i=0;i<goodslist.size();i++) {
            array.put(goodslist.get(i).toJson());
        }
        json.put("order_goods", array);

        return json;
    }

    public static SEND_DETAIL fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        final SEND_DETAIL item = new SEND_DETAIL();

        item.orderId = json.optString("order_id");
        item.orderSn = json.optString("order_sn");
        item.shippingId = json.optString("shipping_id");
        item.shippingName = json.optString("shipping_name");
        item.addTime = json.optString("add_time");
        // optInt gives 0 when deliveryed_number is missing or not numeric.
        item.deliveryedNumber = json.optInt("deliveryed_number");
        item.payTime = json.optString("pay_time");

        // Each area is read twice, as a display name (country) and as an id (country_id), into
        // separate ADDRESS fields; missing keys become empty strings.
        ADDRESS consignee = new ADDRESS();
        consignee.setConsignee(json.optString("consignee"));
        consignee.setCountry_name(json.optString("country"));
        consignee.setCountry(json.optString("country_id"));
        consignee.setProvince_name(json.optString("province"));
        consignee.setProvince(json.optString("province_id"));
        consignee.setCity_name(json.optString("city"));
        consignee.setCity(json.optString("city_id"));
        consignee.setDistrict_name(json.optString("district"));
        consignee.setDistrict(json.optString("district_id"));
        consignee.setAddress(json.optString("address"));
        consignee.setMobile(json.optString("mobile"));

        item.consigneeDetail = consignee;

        JSONArray arr = json.optJSONArray("order_goods");

        if (arr != null && arr.length() > 0) {
            for (int i = 0; i < arr.length(); i++) {
                // optJSONObject yields null for an entry that is not an object, and
                // SEND_GOODS.fromJson then returns null, which is still added. For example,
                // [{...}, 5] gives a list of two with the second element null.
                SEND_GOODS panel = SEND_GOODS.fromJson(arr.optJSONObject(i));

                item.goodslist.add(panel);
            }
        }
        return item;
    }
}
