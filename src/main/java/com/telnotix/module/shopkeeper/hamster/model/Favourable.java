/*
 * Builds a shop promotion from a server JSON object and exposes it through getters named after the
 * JSON keys. fromJson is the only place the fields are set: text fields fall back to an empty
 * string, and the three list fields start empty, so their getters give an empty array rather than
 * null when a key is missing.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A shop promotion (favourable activity). rank_names lists the user ranks it applies to, user_rank
 * their ids; act_range, act_range_ext and gift are the range, its ids and the gifts.
 */
public class Favourable implements Serializable {

    private String actId;
    private String actName;
    private String startTime;
    private String endTime;
    private String labelActType;
    private String maxAmount;
    /**
     * Stays this empty array when rank_names is absent or is not a JSON array.
     */
    private String[] rankNames = new String[0];
    private String userRank;
    private String actRange;
    /**
     * Transient, so Java serialization skips this field and gift. A deserialized copy holds null
     * in both, not the empty array, because field initializers do not run on deserialization.
     */
    private transient JSONArray actRangeExt = new JSONArray();
    private transient JSONArray gift = new JSONArray();

    public String getAct_id() {
        return actId;
    }

    public String getAct_name() {
        return actName;
    }

    public String getStart_time() {
        return startTime;
    }

    public String getEnd_time() {
        return endTime;
    }

    public String getLabel_act_type() {
        return labelActType;
    }

    public String getMax_amount() {
        return maxAmount;
    }

    public String[] getRank_names() {
        return rankNames;
    }

    public String getUser_rank() {
        return userRank;
    }

    public String getAct_range() {
        return actRange;
    }

    public JSONArray getAct_range_ext() {
        return actRangeExt;
    }

    public JSONArray getGift() {
        return gift;
    }

    /**
     * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
     */
    public static Favourable fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        Favourable item = new Favourable();
        item.actId = json.optString("act_id");
        item.actName = json.optString("act_name");
        item.startTime = json.optString("start_time");
        item.endTime = json.optString("end_time");
        item.labelActType = json.optString("label_act_type");
        item.maxAmount = json.optString("max_amount");
        JSONArray ranks = json.optJSONArray("rank_names");
        if (ranks != null) {
            item.rankNames = new String[ranks.length()];
            for (int i = 0; i < ranks.length(); i++) {
                // optString turns a non-string element into its text, so 3 becomes "3".
                item.rankNames[i] = ranks.optString(i);
            }
        }
        item.userRank = json.optString("user_rank");
        item.actRange = json.optString("act_range");
        // A missing or non-array value keeps the empty default. The lookup runs twice, once to
        // test the value and once to store it.
        if (json.optJSONArray("act_range_ext") != null) {
            item.actRangeExt = json.optJSONArray("act_range_ext");
        }
        if (json.optJSONArray("gift") != null) {
            item.gift = json.optJSONArray("gift");
        }
        return item;
    }

}
