/*
 * Parses one message from JSON: its id, type, time, title, description and read status, plus a
 * nested data block. The data block holds the express and order references, addresses, distance,
 * consignee contact and shipping fee. fromJson always builds a MessageData, so getData never
 * returns null for a parsed message.
 */
package com.telnotix.module.dispatch.express;

import org.json.JSONException;
import org.json.JSONObject;

public class Message2 {

    private String messageId;
    private String type;
    private String time;
    private String title;
    private String description;
    /**
     * Kept as the raw "read_status" string; no conversion to a flag is done.
     */
    private String readStatus;

    private MessageData data;

    public String getMessageId() {
        return messageId;
    }

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public MessageData getData() {
        return data;
    }

    /**
     * json must be non-null: there is no null check, so the first optString call on null throws
     * NullPointerException. Missing keys give empty strings.
     */
    public static Message2 fromJson(JSONObject json) throws JSONException {
        Message2 message = new Message2();
        // The message id comes from the plain key "id".
        message.messageId = json.optString("id");
        message.type = json.optString("type");
        message.time = json.optString("time");
        message.title = json.optString("title");
        message.description = json.optString("description");
        message.readStatus = json.optString("read_status");
        // The "data" key is read with optJSONObject, which gives null when it is missing or not an
        // object; MessageData.fromJson has no null check, so a message without "data" gets the
        // data of an empty object, whose fields are empty strings.
        JSONObject dataJson = json.optJSONObject("data");
        message.data = MessageData.fromJson(dataJson == null ? new JSONObject() : dataJson);

        return message;
    }


    /**
     * Express and order references carried by a message; only its fromJson sets the fields.
     */
    public static class MessageData {
        private String orderId;
        private String expressId;
        private String expressSn;
        private String expressType;
        private String deliverySn;
        private String paymentName;
        private String fromAddress;
        private String toAddress;
        private long distance;
        private String consignee;
        private String mobile;
        private String shippingFee;

        public String getShippingFee() {
            return shippingFee;
        }

        public String getExpressId() {
            return expressId;
        }

        public String getExpressSn() {
            return expressSn;
        }

        public String getExpressType() {
            return expressType;
        }

        public String getDeliverySn() {
            return deliverySn;
        }

        public String getPaymentName() {
            return paymentName;
        }

        public String getFromAddress() {
            return fromAddress;
        }

        public String getToAddress() {
            return toAddress;
        }

        public String getOrderId() {
            return orderId;
        }

        public long getDistance() {
            return distance;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * Expects a non-null object, which Message2.fromJson guarantees by substituting an empty
         * one. Every key is optional: strings default to empty and distance defaults to 0.
         */
        public static MessageData fromJson(JSONObject json) throws JSONException {
            MessageData data = new MessageData();
            data.expressId = json.optString("express_id");
            // orderId and expressId are read from separate keys, and neither is derived from the
            // other.
            data.orderId = json.optString("order_id");
            data.expressSn = json.optString("express_sn");
            data.expressType = json.optString("express_type");
            data.deliverySn = json.optString("delivery_sn");
            data.paymentName = json.optString("payment_name");
            data.fromAddress = json.optString("express_from_address");
            data.toAddress = json.optString("express_to_address");
            // A numeric string is coerced, so "640" gives 640.
            data.distance = json.optLong("distance");
            data.consignee = json.optString("consignee");
            data.mobile = json.optString("mobile");
            data.shippingFee = json.optString("shipping_fee");

            return data;
        }
    }
}
