/*
 * A single name/value pair of strings with JSON conversion under the keys name and value. fromJson
 * returns null for a null object and fills missing keys with empty strings. toJson omits any field
 * that is null, so a property that was parsed and then written always has both keys.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PROPERTY implements Serializable {

    private String name;
    private String value;

    public PROPERTY() {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static PROPERTY fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }

        PROPERTY item = new PROPERTY();

        item.setName(json.optString("name"));
        item.setValue(json.optString("value"));

        return item;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("name", name);
        json.put("value", value);

        return json;
    }
}
