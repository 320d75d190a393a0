/*
 * Parses an express order from JSON, reading exactly the same keys as ExpressOrderDetail:
 * identifiers, order and payment data, consignee contact, order, payment, best, receive and
 * express times, amounts, distance, both addresses with their locations, and the goods list. The
 * constructor creates the empty goods list. fromJson fills the private scalar fields, then appends
 * one nested GoodsItem per element of "goods_items", in array order.
 */
package com.telnotix.module.dispatch.express;

import com.telnotix.module.shopkeeper.hamster.model.PHOTO;
import com.telnotix.base.model.LOCATION;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpressOrderInfo {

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
     * Never null: it is created by the constructor and only added to during parsing; the getter
     * hands out this live list.
     */
    private ArrayList<GoodsItem> goodsItems;

    public ExpressOrderInfo() {
        goodsItems = new ArrayList<GoodsItem>();
    }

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

    public ArrayList<GoodsItem> getGoodsItems() {
        return goodsItems;
    }

    /**
     * Returns null when given null. Opt getters are used for all scalar keys, so an absent string
     * becomes empty and an absent distance becomes 0, with no exception.
     */
    public static ExpressOrderInfo fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }

        // Fields start at Java defaults and are then overwritten one key at a time.
        ExpressOrderInfo info = new ExpressOrderInfo();
        info.expressId = json.optString("express_id");
        info.expressSn = json.optString("express_sn");
        info.expressType = json.optString("express_type");
        info.labelExpressType = json.optString("label_express_type");
        info.orderSn = json.optString("order_sn");
        info.paymentName = json.optString("payment_name");
        info.consignee = json.optString("consignee");
        info.mobile = json.optString("mobile");
        info.orderTime = json.optString("order_time");
        info.payTime = json.optString("pay_time");
        info.bestTime = json.optString("best_time");
        info.receiveTime = json.optString("receive_time");
        info.expressTime = json.optString("express_time");
        info.shippingFee = json.optString("shipping_fee");
        info.orderAmount = json.optString("order_amount");
        info.formattedOrderAmount = json.optString("formatted_order_amount");
        // Numbers sent as strings are accepted, so "1200" gives 1200, while an unparsable value
        // gives 0.
        info.distance = json.optLong("distance");

        info.fromAddress = json.optString("express_from_address");
        // optJSONObject returns null for an absent or non-object location, and that null is passed
        // to LOCATION.fromJson unchanged.
        info.fromLocation = LOCATION.fromJson(json.optJSONObject("express_from_location"));
        info.toAddress = json.optString("express_to_address");
        info.toLocation = LOCATION.fromJson(json.optJSONObject("express_to_location"));

        // A missing or non-array "goods_items" leaves the list empty instead of failing.
        JSONArray goodsArray = json.optJSONArray("goods_items");
        if (goodsArray != null) {
            for (int i = 0; i < goodsArray.length(); i++) {
                // getJSONObject throws JSONException when an element is not an object, so a single
                // malformed entry ends the parse. It never returns null, so no null is appended
                // from this loop.
                GoodsItem goodsEntity = GoodsItem.fromJson(goodsArray.getJSONObject(i));
                info.goodsItems.add(goodsEntity);
            }
        }

        return info;
    }


    /**
     * A single goods line of the order, set only by its own fromJson.
     */
    public static class GoodsItem {

        private String goodsId;
        private String name;
        private String goodsNumber;
        private String formattedShopPrice;
        private PHOTO img;

        public String getName() {
            return name;
        }

        public String getGoodsNumber() {
            return goodsNumber;
        }

        public String getFormattedShopPrice() {
            return formattedShopPrice;
        }

        public PHOTO getImg() {
            return img;
        }

        /**
         * Returns null for null input; the image is read from "img" through PHOTO.fromJson.
         */
        public static GoodsItem fromJson(JSONObject json) throws JSONException {
            if (json == null) {
                return null;
            }

            GoodsItem goodsEntity = new GoodsItem();
            goodsEntity.goodsId = json.optString("goods_id");
            goodsEntity.name = json.optString("name");
            // The quantity stays a string and is neither parsed nor checked here.
            goodsEntity.goodsNumber = json.optString("goods_number");
            goodsEntity.formattedShopPrice = json.optString("formatted_shop_price");
            goodsEntity.img = PHOTO.fromJson(json.optJSONObject("img"));

            return goodsEntity;
        }
    }
}
