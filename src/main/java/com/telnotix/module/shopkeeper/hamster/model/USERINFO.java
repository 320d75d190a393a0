/*
 * Serializable copy of a user's details built from a UserProfile by fromBean. It stores camelCase
 * fields behind accessors with underscore names such as getUser_money. fromBean copies nine
 * values. address is not copied, so it stays null until setAddress is called. The setters let
 * callers change any field after the copy.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;

import org.json.JSONException;

public class USERINFO implements Serializable {

    private String id;

    private String username;

    private String rankName;

    private String mobile;

    /**
     * userMoney and formattedUserMoney are two separate strings copied from the profile's matching
     * getters. Neither is derived from the other here.
     */
    private String userMoney;

    private String formattedUserMoney;

    private long userPoints;

    private String address;

    private String userImg;

    /**
     * Holds the profile's bonus count, not an amount.
     */
    private int userBonus;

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

    public String getRank_name() {
        return rankName;
    }

    public void setRank_name(String rank_name) {
        this.rankName = rank_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUser_money() {
        return userMoney;
    }

    public void setUser_money(String user_money) {
        this.userMoney = user_money;
    }

    public String getFormatted_user_money() {
        return formattedUserMoney;
    }

    public void setFormatted_user_money(String formatted_user_money) {
        this.formattedUserMoney = formatted_user_money;
    }

    public long getUser_points() {
        return userPoints;
    }

    public void setUser_points(long user_points) {
        this.userPoints = user_points;
    }

    public int getUser_bonus() {
        return userBonus;
    }

    public void setUser_bonus(int user_bonus) {
        this.userBonus = user_bonus;
    }

    public String getUser_img() {
        return userImg;
    }

    public void setUser_img(String user_img) {
        this.userImg = user_img;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * A null profile gives null. Every other value is read through UserProfile getters, with no
     * JSON parsing in this method.
     */
    public static USERINFO fromBean(UserProfile userProfile) throws JSONException {

        if (userProfile == null)
            return null;

        USERINFO time = new USERINFO();

        time.id = userProfile.getId();
        // username takes the profile's name, which UserProfile reads from the "name" key.
        time.username = userProfile.getName();
        time.rankName = userProfile.getRankName();
        // mobile comes from mobilePhone and userImg from avatarImg. These names differ on each
        // side, so renaming one side means updating this mapping.
        time.mobile = userProfile.getMobilePhone();
        time.userMoney = userProfile.getUserMoney();
        time.formattedUserMoney = userProfile.getFormattedUserMoney();
        time.userImg = userProfile.getAvatarImg();
        time.userPoints = userProfile.getUserPoints();
        // Copies userBonusCount, an int that UserProfile parses with optInt, so an absent count
        // arrives here as 0.
        time.userBonus = userProfile.getUserBonusCount();


        return time;
    }


}
