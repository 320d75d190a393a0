package com.telnotix.module.shopkeeper.hamster.model;

import com.telnotix.base.model.ADDRESS;
import com.telnotix.base.model.ORDER_GOODS;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An order detail as admin/orders/detail sends it; it holds its fields and getters as the ORDER_DETAIL
 * the screens take (ORDER_DETAIL.fromBean).
 */
public class OrderDetailData extends ORDER_DETAIL {

    /**
     * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
     */
    public static OrderDetailData fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        OrderDetailData item = new OrderDetailData();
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
        item.consigneeDetail = ADDRESS.fromJson(json.optJSONObject("consignee_detail"));
        JSONArray goodslistArray = json.optJSONArray("goodslist");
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
        item.isGrab = json.optInt("is_grab");
        return item;
    }

}
