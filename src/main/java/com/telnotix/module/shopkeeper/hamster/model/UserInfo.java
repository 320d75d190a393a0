/*
 * Reads the signed-in user's profile from one JSON object; fromJson sets all nine string fields,
 * and nothing else changes them since there are no setters.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in staff user. user_permission lists the allowed actions (or "all").
 */
public class UserInfo implements Serializable {

    private String id;
    private String name;
    private String nickname;
    private String avatar;
    private String email;
    private String phone;
    private String group;
    private String lastLogin;
    /**
     * Stored as the raw text of "user_permission"; fromJson does not split it, and a JSON array
     * there would be kept as its text form, such as ["order","goods"].
     */
    private String userPermission;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getGroup() {
        return group;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public String getUserPermission() {
        return userPermission;
    }

    /**
     * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
     */
    public static UserInfo fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        UserInfo item = new UserInfo();
        // Read from "id", whereas a return request carries its user as "user_id".
        item.id = json.optString("id");
        item.name = json.optString("name");
        item.nickname = json.optString("nickname");
        item.avatar = json.optString("avatar");
        item.email = json.optString("email");
        item.phone = json.optString("phone");
        item.group = json.optString("group");
        // Kept as sent; no date parsing is done here.
        item.lastLogin = json.optString("last_login");
        item.userPermission = json.optString("user_permission");
        return item;
    }

}
