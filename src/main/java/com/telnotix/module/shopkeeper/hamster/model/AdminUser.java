/*
 * Holds an admin account read from a JSON object. fromJson copies six string fields, and only
 * group and username can be read back afterwards.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"WeakerAccess", "unused"})
public class AdminUser {

    private String id;
    private String username;
    private String email;
    private String lastLogin;
    private String lastIp;
    private String group;

    public String getGroup() {
        return group;
    }

    public String getUsername() {
        return username;
    }

    public AdminUser() {
    }

    // A null object gives null instead of an empty user. optString turns any absent key into an
    // empty string, so a reply without last_ip still yields a user whose lastIp is "".
    public static AdminUser fromJson(JSONObject obj) throws JSONException {
        if (obj == null)
            return null;

        AdminUser user = new AdminUser();
        user.id = obj.optString("id");
        user.username = obj.optString("username");
        user.email = obj.optString("email");
        user.lastLogin = obj.optString("last_login");
        user.lastIp = obj.optString("last_ip");
        user.group = obj.optString("group");

        return user;
    }
}
