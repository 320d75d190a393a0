/*
 * Carries one user rank and the goods price for it between JSON and the screen; the getters and
 * setters named after the JSON keys read and change the three server fields, and a separate
 * checked flag holds selection state.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user rank with the price a goods has for it.
 */
public class USERRANK implements Serializable {

    private String rankId;
    private String rankName;
    private String userPrice;
    /**
     * Not part of the JSON: fromJson leaves it false and toJson does not write it, so a selection
     * made on screen is lost after a round trip through JSON.
     */
    private boolean checked;

    public String getRank_id() {
        return rankId;
    }

    public void setRank_id(String rankId) {
        this.rankId = rankId;
    }

    public String getRank_name() {
        return rankName;
    }

    public void setRank_name(String rankName) {
        this.rankName = rankName;
    }

    public String getUser_price() {
        return userPrice;
    }

    public void setUser_price(String userPrice) {
        this.userPrice = userPrice;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
     */
    public static USERRANK fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        USERRANK item = new USERRANK();
        item.rankId = json.optString("rank_id");
        item.rankName = json.optString("rank_name");
        item.userPrice = json.optString("user_price");
        return item;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("rank_id", rankId);
        json.put("rank_name", rankName);
        json.put("user_price", userPrice);
        return json;
    }

}
