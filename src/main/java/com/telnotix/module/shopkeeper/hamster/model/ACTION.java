package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An entry of an order's action log.
 */
public class ACTION implements Serializable {

    private String actionTime;
    private String logDescription;

    /**
     * Getter names follow the JSON keys.
     */
    public String getAction_time() {
        return actionTime;
    }

    public String getLog_description() {
        return logDescription;
    }

    /**
     * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
     */
    public static ACTION fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        ACTION item = new ACTION();
        item.actionTime = json.optString("action_time");
        item.logDescription = json.optString("log_description");
        return item;
    }

    /**
     * After fromJson both fields are non-null, so both keys are written. A null field would leave
     * its key out, since org.json put removes a key given null.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("action_time", actionTime);
        json.put("log_description", logDescription);
        return json;
    }

}
