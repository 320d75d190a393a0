/*
 * Holds an admin account's identity and login details, and maps six of its fields to and from
 * org.json using matching snake_case keys. The api field has accessors, but neither fromJson nor
 * toJson reads or writes it. Its value therefore changes only through setApi or Java
 * serialization.
 */
package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ADMIN implements Serializable {

    private String id;
    private String username;
    private String email;
    private String lastLogin;
    private String lastIp;
    private String group;
    private String api;

    //员工
    public static final String TYPE_ADMIN = "admin";
    //快递员
    public static final String TYPE_EXPRESS = "express";

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLast_login() {
        return lastLogin;
    }

    public void setLast_login(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public String getLast_ip() {
        return lastIp;
    }

    public void setLast_ip(String lastIp) {
        this.lastIp = lastIp;
    }




    /**
     * Returns null for a null json. Each missing key becomes an empty string through optString,
     * never null.
     */
    public static ADMIN fromJson(JSONObject json) throws JSONException {

        ADMIN result = null;

        if (json != null) {
            result = new ADMIN();
            result.id = json.optString("id");
            result.username = json.optString("username");
            result.email = json.optString("email");
            result.lastLogin = json.optString("last_login");
            result.lastIp = json.optString("last_ip");
            result.group = json.optString("group");
        }

        return result;
    }

    /**
     * Writes the same six keys that fromJson reads. A field left null, as in an ADMIN built
     * without setters, has its key dropped by org.json's put.
     */
    public JSONObject toJson() throws JSONException {

        JSONObject json = new JSONObject();

        json.put("id", id);
        json.put("username", username);
        json.put("email", email);
        json.put("last_login", lastLogin);
        json.put("last_ip", lastIp);
        json.put("group", group);

        return json;
    }

}
