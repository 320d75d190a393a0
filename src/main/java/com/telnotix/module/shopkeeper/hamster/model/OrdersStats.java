package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Order figures of a date range (admin/stats/*): the total and one point per day.
 */
public class OrdersStats implements Serializable {

    private String total;
    /**
     * Never null. A missing "stats" key and an empty array both leave it empty; otherwise the
     * entries keep the server's order.
     */
    private ArrayList<ReportItem> stats = new ArrayList<>();

    public String getTotal() {
        return total;
    }

    public ArrayList<ReportItem> getStats() {
        return stats;
    }

    /**
     * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
     */
    public static OrdersStats fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        OrdersStats item = new OrdersStats();
        item.total = json.optString("total");
        JSONArray statsArray = json.optJSONArray("stats");
        if (statsArray != null) {
            for (int i = 0; i < statsArray.length(); i++) {
                // A single non-object element makes getJSONObject throw JSONException, and the
                // whole range fails to parse.
                item.stats.add(ReportItem.fromJson(statsArray.getJSONObject(i)));
            }
        }
        return item;
    }

}
