/*
 * One entry in a return's history, with a description, a formatted time and the acting user, all
 * as strings. It can only be built from JSON; there is no toJson, so it is read from responses and
 * not written back.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class RETURN_LOG implements Serializable {

    private String logDescription;
    private String formattedActionTime;
    private String actionUser;

    public RETURN_LOG() {

    }

    public String getLog_description() {
        return logDescription;
    }

    public void setLog_description(String logDescription) {
        this.logDescription = logDescription;
    }

    public String getFormatted_action_time() {
        return formattedActionTime;
    }

    public void setFormatted_action_time(String formattedActionTime) {
        this.formattedActionTime = formattedActionTime;
    }

    public String getAction_user() {
        return actionUser;
    }

    public void setAction_user(String actionUser) {
        this.actionUser = actionUser;
    }


    /**
     * Returns null for a null object; missing keys become empty strings through optString.
     */
    public static RETURN_LOG fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }

        RETURN_LOG item = new RETURN_LOG();

        item.setLog_description(json.optString("log_description"));
        item.setFormatted_action_time(json.optString("formatted_action_time"));
        item.setAction_user(json.optString("action_user"));

        return item;
    }
}
