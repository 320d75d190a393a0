/*
 * Holds one conversation row and converts it both ways. fromJson fills every field from the same
 * snake_case keys that toJson writes, so a stored object read back gives the same values. Only
 * content, time and unreadCount have setters, so after parsing only the last message, its time and
 * the unread count can change.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A customer conversation of the shop's service list: the last message and its time.
 * user_type "udid" marks a guest. toJson is what the local feedback store keeps.
 */
public class FeedBackMessage implements Serializable {

    private String id;
    private String avatar;
    private String userName;
    private String userType;
    private String content;
    private String time;
    private int unreadCount;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
     */
    public static FeedBackMessage fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        FeedBackMessage item = new FeedBackMessage();
        item.id = json.optString("id");
        item.avatar = json.optString("avatar");
        item.userName = json.optString("user_name");
        // user_type is kept as raw text, and no check is made on its value.
        item.userType = json.optString("user_type");
        item.content = json.optString("content");
        item.time = json.optString("time");
        // optInt gives 0 when unread_count is missing or not numeric.
        item.unreadCount = json.optInt("unread_count");
        return item;
    }

    /**
     * A field set to null through a setter drops its key, because JSONObject.put with a null value
     * removes the mapping. fromJson then reads that key back as an empty string.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("avatar", avatar);
        json.put("user_name", userName);
        json.put("user_type", userType);
        json.put("content", content);
        json.put("time", time);
        json.put("unread_count", unreadCount);
        return json;
    }

}
