/*
 * Builds a read-only view of one customer from a JSON object. There is no toJson and no setters,
 * so the values come only from fromJson.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A customer as the shop sees it. sex is "1" male, "2" female.
 */
public class CustomerInfo implements Serializable {

    private String avatar;
    private String name;
    private String level;
    private String balance;
    /**
     * Counts are kept as ints, while balance and integral stay strings holding the text the server
     * sent.
     */
    private int ordersNum;
    private int redPagerNum;
    private String integral;
    private String mobile;
    private String email;
    private String sex;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public String getBalance() {
        return balance;
    }

    public int getOrdersNum() {
        return ordersNum;
    }

    public int getRedPagerNum() {
        return redPagerNum;
    }

    public String getIntegral() {
        return integral;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
     */
    public static CustomerInfo fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        CustomerInfo item = new CustomerInfo();
        item.avatar = json.optString("avatar");
        item.name = json.optString("name");
        item.level = json.optString("level");
        // optString renders a numeric balance as text, so 12.50 in the JSON becomes "12.5".
        item.balance = json.optString("balance");
        // optInt also accepts numeric strings, so "3" gives 3. Missing or non-numeric values give
        // 0.
        item.ordersNum = json.optInt("orders_num");
        item.redPagerNum = json.optInt("red_pager_num");
        item.integral = json.optString("integral");
        item.mobile = json.optString("mobile");
        item.email = json.optString("email");
        // Kept as a string, so callers must compare against "1" or "2". A missing key yields "",
        // which matches neither.
        item.sex = json.optString("sex");
        return item;
    }

}
