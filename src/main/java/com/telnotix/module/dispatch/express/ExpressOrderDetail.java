/*
 * Parses the full detail of one express order from JSON: delivery identifiers, order and payment
 * data, consignee contact, timing fields, amounts, distance, both addresses with their locations,
 * and the list of goods carried. fromJson creates the object, which relies on the constructor
 * having made the goods list, fills the private fields, then hands each element of "goods_items"
 * to the nested GoodsItem.fromJson. GoodsItem.fromJson in turn reads the name, quantity, formatted
 * price and image of one line of goods.
 */
package com.telnotix.module.dispatch.express;

import com.telnotix.module.shopkeeper.hamster.model.PHOTO;
import com.telnotix.base.model.LOCATION;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpressOrderDetail {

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
     * Created empty by the constructor and only appended to by fromJson, so it is never null;
     * getGoodsItems returns this same list, not a copy.
     */
    private ArrayList<GoodsItem> goodsItems;

    public ExpressOrderDetail() {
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
     * Returns null for null input. Scalar keys are read with opt getters, so absent keys give
     * empty strings, or 0 for distance, rather than an exception.
     */
    public static ExpressOrderDetail fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }

        ExpressOrderDetail info = new ExpressOrderDetail();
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
        // A numeric string such as "820" is coerced to 820; a missing or unparsable value gives 0.
        info.distance = json.optLong("distance");

        info.fromAddress = json.optString("express_from_address");
        info.fromLocation = LOCATION.fromJson(json.optJSONObject("express_from_location"));
        info.toAddress = json.optString("express_to_address");
        info.toLocation = LOCATION.fromJson(json.optJSONObject("express_to_location"));

        // When "goods_items" is absent or not an array, the goods list simply stays empty.
        JSONArray goodsArray = json.optJSONArray("goods_items");
        if (goodsArray != null) {
            for (int i = 0; i < goodsArray.length(); i++) {
                // getJSONObject throws JSONException if an element is not an object, so one bad
                // element aborts the whole parse instead of being skipped. Because it never
                // returns null, the null branch of GoodsItem.fromJson is not reached from this
                // loop. Items are appended in array order.
                GoodsItem entity = GoodsItem.fromJson(goodsArray.getJSONObject(i));
                info.goodsItems.add(entity);
            }
        }

        return info;
    }

    /**
     * One line of goods in the order; only its fromJson sets the fields.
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
         * Returns null for null input; the image is parsed from the "img" object through
         * PHOTO.fromJson.
         */
        public static GoodsItem fromJson(JSONObject json) throws JSONException {
            if (json == null) {
                return null;
            }

            GoodsItem goodsEntity = new GoodsItem();
            // goods_number is kept as a string, so quantities are neither parsed nor validated
            // here.
            goodsEntity.goodsId = json.optString("goods_id");
            goodsEntity.name = json.optString("name");
            goodsEntity.goodsNumber = json.optString("goods_number");
            goodsEntity.formattedShopPrice = json.optString("formatted_shop_price");
            goodsEntity.img = PHOTO.fromJson(json.optJSONObject("img"));

            return goodsEntity;
        }
    }
}
