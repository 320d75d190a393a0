/*
 * Holds a full order detail for the shop side and converts it both ways. fromJson reads scalar
 * keys into strings or ints, copies shipping_no into a list of strings and passes consignee_detail
 * to ADDRESS.fromJson. It builds goodslist, actions and suborderses in array order from
 * ORDER_GOODS, ACTION and SubOrder. toJson writes the same keys back, with nested objects written
 * by their own toJson, so a parsed instance survives a round trip by key. The fields have package
 * access, so classes in this package can set them directly, and the getters return the live lists.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import com.telnotix.base.model.ADDRESS;
import com.telnotix.base.model.ORDER_GOODS;
import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An order detail of the shop side. toJson hands it to the sub-order screen.
 */
public class ORDER_DETAIL implements Serializable {

    String orderId;
    String orderSn;
    String userId;
    String orderStatus;
    String orderStatusCode;
    /**
     * order_status_lable is spelled this way in both fromJson and toJson; changing only one
     * spelling breaks the round trip.
     */
    String orderStatusLable;
    String createTime;
    String payTime;
    String payName;
    String shippingName;
    /**
     * Holds each shipping_no entry as text. It starts empty and stays empty when shipping_no is
     * absent.
     */
    ArrayList<String> shippingNo = new ArrayList<>();
    String expectShippingTime;
    String postscript;
    /**
     * needInvoice is text from need_invoice; nothing here turns it into a boolean.
     */
    String needInvoice;
    String orderOrigin;
    String goodsAmount;
    /**
     * goodsNumber and isGrab are the only int fields. They are read with optInt, so a missing key
     * gives 0, while all money values stay strings.
     */
    int goodsNumber;
    String shippingFee;
    /**
     * Each raw amount and its formatted twin are independent strings; no value here is computed
     * from another.
     */
    String orderAmount;
    String paidFee;
    String surplusFee;
    String totalFee;
    String formattedGoodsAmount;
    String formattedShippingFee;
    String formattedDiscount;
    String formattedInvoiceFee;
    String formattedIntegralFee;
    String formattedBonusFee;
    String formattedOrderAmount;
    String formattedPaidFee;
    String formattedSurplusFee;
    String formattedTotalFee;
    ADDRESS consigneeDetail;
    ArrayList<ORDER_GOODS> goodslist = new ArrayList<>();
    ArrayList<ACTION> actions = new ArrayList<>();
    /**
     * Sub-orders parsed from suborderses. An order without that key has an empty list, which
     * toJson writes as [].
     */
    ArrayList<SubOrder> suborderses = new ArrayList<>();
    int isGrab;

    public String getOrder_id() {
        return orderId;
    }

    public String getOrder_sn() {
        return orderSn;
    }

    public String getUser_id() {
        return userId;
    }

    public String getOrder_status() {
        return orderStatus;
    }

    public String getOrder_status_code() {
        return orderStatusCode;
    }

    public String getOrder_status_lable() {
        return orderStatusLable;
    }

    public String getCreate_time() {
        return createTime;
    }

    public String getPay_time() {
        return payTime;
    }

    public String getPay_name() {
        return payName;
    }

    public String getShipping_name() {
        return shippingName;
    }

    public ArrayList<String> getShipping_no() {
        return shippingNo;
    }

    public String getExpect_shipping_time() {
        return expectShippingTime;
    }

    public String getPostscript() {
        return postscript;
    }

    public String getNeed_invoice() {
        return needInvoice;
    }

    public String getOrder_origin() {
        return orderOrigin;
    }

    public String getGoods_amount() {
        return goodsAmount;
    }

    public int getGoods_number() {
        return goodsNumber;
    }

    public String getShipping_fee() {
        return shippingFee;
    }

    public String getOrder_amount() {
        return orderAmount;
    }

    public String getPaid_fee() {
        return paidFee;
    }

    public String getSurplus_fee() {
        return surplusFee;
    }

    public String getTotal_fee() {
        return totalFee;
    }

    public String getFormatted_goods_amount() {
        return formattedGoodsAmount;
    }

    public String getFormatted_shipping_fee() {
        return formattedShippingFee;
    }

    public String getFormatted_discount() {
        return formattedDiscount;
    }

    public String getFormatted_invoice_fee() {
        return formattedInvoiceFee;
    }

    public String getFormatted_integral_fee() {
        return formattedIntegralFee;
    }

    public String getFormatted_bonus_fee() {
        return formattedBonusFee;
    }

    public String getFormatted_order_amount() {
        return formattedOrderAmount;
    }

    public String getFormatted_paid_fee() {
        return formattedPaidFee;
    }

    public String getFormatted_surplus_fee() {
        return formattedSurplusFee;
    }

    public String getFormatted_total_fee() {
        return formattedTotalFee;
    }

    public ADDRESS getConsignee_detail() {
        return consigneeDetail;
    }

    public ArrayList<ORDER_GOODS> getGoodslist() {
        return goodslist;
    }

    public ArrayList<ACTION> getActions() {
        return actions;
    }

    /**
     * Returns the live list, so adding sub-orders here changes what toJson writes.
     */
    public ArrayList<SubOrder> getSuborderses() {
        return suborderses;
    }

    /**
     * Reads an order detail as admin/orders/detail sends it. Returns null for a null object;
     * missing keys give empty strings, 0 or empty lists.
     */
    public static ORDER_DETAIL fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        // A fresh instance is filled in key order. The lists start empty from their initializers,
        // so arrays that are absent simply leave them empty.
        ORDER_DETAIL item = new ORDER_DETAIL();
        item.orderId = json.optString("order_id");
        item.orderSn = json.optString("order_sn");
        item.userId = json.optString("user_id");
        item.orderStatus = json.optString("order_status");
        item.orderStatusCode = json.optString("order_status_code");
        item.orderStatusLable = json.optString("order_status_lable");
        item.createTime = json.optString("create_time");
        item.payTime = json.optString("pay_time");
        item.payName = json.optString("pay_name");
        item.shippingName = json.optString("shipping_name");
        JSONArray shippingNoArray = json.optJSONArray("shipping_no");
        // optString(i) turns a number entry into its text, so shipping_no may mix strings and
        // numbers. A missing or non-array value leaves the list empty.
        if (shippingNoArray != null) {
            for (int i = 0; i < shippingNoArray.length(); i++) {
                item.shippingNo.add(shippingNoArray.optString(i));
            }
        }
        item.expectShippingTime = json.optString("expect_shipping_time");
        item.postscript = json.optString("postscript");
        item.needInvoice = json.optString("need_invoice");
        item.orderOrigin = json.optString("order_origin");
        item.goodsAmount = json.optString("goods_amount");
        item.goodsNumber = json.optInt("goods_number");
        item.shippingFee = json.optString("shipping_fee");
        item.orderAmount = json.optString("order_amount");
        item.paidFee = json.optString("paid_fee");
        item.surplusFee = json.optString("surplus_fee");
        item.totalFee = json.optString("total_fee");
        item.formattedGoodsAmount = json.optString("formatted_goods_amount");
        item.formattedShippingFee = json.optString("formatted_shipping_fee");
        item.formattedDiscount = json.optString("formatted_discount");
        item.formattedInvoiceFee = json.optString("formatted_invoice_fee");
        item.formattedIntegralFee = json.optString("formatted_integral_fee");
        item.formattedBonusFee = json.optString("formatted_bonus_fee");
        item.formattedOrderAmount = json.optString("formatted_order_amount");
        item.formattedPaidFee = json.optString("formatted_paid_fee");
        item.formattedSurplusFee = json.optString("formatted_surplus_fee");
        item.formattedTotalFee = json.optString("formatted_total_fee");
        // optJSONObject gives null for an absent or non-object consignee_detail, and that null is
        // handed to ADDRESS.fromJson.
        item.consigneeDetail = ADDRESS.fromJson(json.optJSONObject("consignee_detail"));
        JSONArray goodslistArray = json.optJSONArray("goodslist");
        // An element that is not an object makes getJSONObject throw JSONException, so fromJson
        // ends without a result; the same holds for actions and suborderses.
        if (goodslistArray != null) {
            for (int i = 0; i < goodslistArray.length(); i++) {
                item.goodslist.add(ORDER_GOODS.fromJson(goodslistArray.getJSONObject(i)));
            }
        }
        JSONArray actionsArray = json.optJSONArray("actions");
        if (actionsArray != null) {
            for (int i = 0; i < actionsArray.length(); i++) {
                item.actions.add(ACTION.fromJson(actionsArray.getJSONObject(i)));
            }
        }
        JSONArray subordersesArray = json.optJSONArray("suborderses");
        if (subordersesArray != null) {
            for (int i = 0; i < subordersesArray.length(); i++) {
                item.suborderses.add(SubOrder.fromJson(subordersesArray.getJSONObject(i)));
            }
        }
        // is_grab is read last and backs isGrap; it is 0 when missing.
        item.isGrab = json.optInt("is_grab");
        return item;
    }

    /**
     * True when the order was taken by a courier from the grab list (is_grab 1).
     */
    public boolean isGrap() {
        // Any value other than 1, including the 0 that a missing key gives, reads as false.
        return isGrab == 1;
    }

    /**
     * Writes the keys in the order fromJson reads them. Each list is always written, an empty one
     * as [], so a reader of this output always finds shipping_no, goodslist, actions and
     * suborderses.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("order_id", orderId);
        json.put("order_sn", orderSn);
        json.put("user_id", userId);
        // order_status, order_status_code and order_status_lable are three separate strings,
        // written as they were read.
        json.put("order_status", orderStatus);
        json.put("order_status_code", orderStatusCode);
        json.put("order_status_lable", orderStatusLable);
        json.put("create_time", createTime);
        json.put("pay_time", payTime);
        json.put("pay_name", payName);
        json.put("shipping_name", shippingName);
        // The list is copied into a new JSONArray, so later changes to shippingNo do not alter
        // this output.
        JSONArray shippingNoArray = new JSONArray();
        for (int i = 0; i < shippingNo.size(); i++) {
            shippingNoArray.put(shippingNo.get(i));
        }
        json.put("shipping_no", shippingNoArray);
        // A string field set to null through package access drops its key, because JSONObject.put
        // removes a mapping for null. Fields filled by fromJson are never null, since optString
        // returns an empty string.
        json.put("expect_shipping_time", expectShippingTime);
        json.put("postscript", postscript);
        json.put("need_invoice", needInvoice);
        json.put("order_origin", orderOrigin);
        json.put("goods_amount", goodsAmount);
        // goodsNumber and isGrab go out as numbers, not strings, so a reader using optInt gets
        // them back unchanged.
        json.put("goods_number", goodsNumber);
        json.put("shipping_fee", shippingFee);
        json.put("order_amount", orderAmount);
        json.put("paid_fee", paidFee);
        json.put("surplus_fee", surplusFee);
        json.put("total_fee", totalFee);
        json.put("formatted_goods_amount", formattedGoodsAmount);
        json.put("formatted_shipping_fee", formattedShippingFee);
        json.put("formatted_discount", formattedDiscount);
        json.put("formatted_invoice_fee", formattedInvoiceFee);
        json.put("formatted_integral_fee", formattedIntegralFee);
        json.put("formatted_bonus_fee", formattedBonusFee);
        json.put("formatted_order_amount", formattedOrderAmount);
        json.put("formatted_paid_fee", formattedPaidFee);
        json.put("formatted_surplus_fee", formattedSurplusFee);
        json.put("formatted_total_fee", formattedTotalFee);
        // consignee_detail is written only when consigneeDetail is non-null, so the key can be
        // absent from the output.
        if (consigneeDetail != null) {
            json.put("consignee_detail", consigneeDetail.toJson());
        }
        JSONArray goodslistArray = new JSONArray();
        for (int i = 0; i < goodslist.size(); i++) {
            // Each goods is written by ORDER_GOODS.toJson, and the order of the list is kept.
            goodslistArray.put(goodslist.get(i).toJson());
        }
        json.put("goodslist", goodslistArray);
        JSONArray actionsArray = new JSONArray();
        for (int i = 0; i < actions.size(); i++) {
            actionsArray.put(actions.get(i).toJson());
        }
        json.put("actions", actionsArray);
        JSONArray subordersesArray = new JSONArray();
        for (int i = 0; i < suborderses.size(); i++) {
            // Sub-orders are written through SubOrder.toJson in list order.
            subordersesArray.put(suborderses.get(i).toJson());
        }
        json.put("suborderses", subordersesArray);
        json.put("is_grab", isGrab);
        return json;
    }

}
