package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One figure of the shop home page statistics.
 */
public class OrderStat implements Serializable {

    private String value;

    public String getValue() {
        return value;
    }

    /**
     * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
     */
    public static OrderStat fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        OrderStat item = new OrderStat();
        // The figure stays text as sent: a numeric 42 becomes "42", and a missing key gives "".
        item.value = json.optString("value");
        return item;
    }

}
