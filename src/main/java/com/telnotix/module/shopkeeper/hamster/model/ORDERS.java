/*
 * Holds one order row: its identity, time, status label and code, money amounts in raw and
 * formatted text, the goods in the order, the contact mobile and number, and the actions offered
 * on it. fromJson fills every field from snake_case keys. It builds goodslist with GOODS.fromJson
 * and actions with ACTION.fromJson, each in array order. There is no way to write the row back to
 * JSON.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An order of the shop's order list.
 */
public class ORDERS implements Serializable {

    private String id;
    private String sn;
    private String time;
    private String labelOrderStatus;
    private String orderStatusCode;
    /**
     * isGrab comes from optInt, so it is 0 when is_grab is missing.
     */
    private int isGrab;
    /**
     * Each amount arrives twice, raw and formatted (those keys are spelled formated_), and both
     * are kept as given without conversion.
     */
    private String orderAmount;
    private String formatedOrderAmount;
    private String moneyPaid;
    private String formatedMoneyPaid;
    private String surplus;
    private String formatedSurplus;
    /**
     * The goods here use the list-row GOODS type, whose checked and choose flags start false.
     */
    private ArrayList<GOODS> goodslist = new ArrayList<>();
    private String mobile;
    private String number;
    private ArrayList<ACTION> actions = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getSn() {
        return sn;
    }

    public String getTime() {
        return time;
    }

    public String getLabel_order_status() {
        return labelOrderStatus;
    }

    public String getOrder_status_code() {
        return orderStatusCode;
    }

    public int getIs_grab() {
        return isGrab;
    }

    public String getOrder_amount() {
        return orderAmount;
    }

    public String getFormated_order_amount() {
        return formatedOrderAmount;
    }

    public String getMoney_paid() {
        return moneyPaid;
    }

    public String getFormated_money_paid() {
        return formatedMoneyPaid;
    }

    public String getSurplus() {
        return surplus;
    }

    public String getFormated_surplus() {
        return formatedSurplus;
    }

    public ArrayList<GOODS> getGoodslist() {
        return goodslist;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<ACTION> getActions() {
        return actions;
    }

    /**
     * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
     */
    public static ORDERS fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        ORDERS item = new ORDERS();
        item.id = json.optString("id");
        item.sn = json.optString("sn");
        item.time = json.optString("time");
        item.labelOrderStatus = json.optString("label_order_status");
        item.orderStatusCode = json.optString("order_status_code");
        item.isGrab = json.optInt("is_grab");
        item.orderAmount = json.optString("order_amount");
        item.formatedOrderAmount = json.optString("formated_order_amount");
        item.moneyPaid = json.optString("money_paid");
        item.formatedMoneyPaid = json.optString("formated_money_paid");
        item.surplus = json.optString("surplus");
        item.formatedSurplus = json.optString("formated_surplus");
        JSONArray goodslistArray = json.optJSONArray("goodslist");
        // A missing or non-array goodslist leaves the list empty. A non-object element makes
        // getJSONObject throw, so no ORDERS is returned.
        if (goodslistArray != null) {
            for (int i = 0; i < goodslistArray.length(); i++) {
                item.goodslist.add(GOODS.fromJson(goodslistArray.getJSONObject(i)));
            }
        }
        item.mobile = json.optString("mobile");
        item.number = json.optString("number");
        // actions is read the same way, after mobile and number, and keeps the order of the array.
        JSONArray actionsArray = json.optJSONArray("actions");
        if (actionsArray != null) {
            for (int i = 0; i < actionsArray.length(); i++) {
                item.actions.add(ACTION.fromJson(actionsArray.getJSONObject(i)));
            }
        }
        return item;
    }

}
