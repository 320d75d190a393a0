/*
 * Parses a user profile JSON object into typed fields. fromJson is the only place any field is
 * set. The getters expose the values that USERINFO.fromBean copies. email, regTime, lastLogin and
 * address are stored but have no getter in this class. Absent string keys become empty strings,
 * and absent numeric keys become 0.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfile {

    private String id;
    private String name;
    private String rankName;
    private String email;
    private String mobilePhone;
    private String userMoney;
    private String formattedUserMoney;
    private long userPoints;
    private String regTime;
    private String lastLogin;
    private String address;
    private String avatarImg;

    private int userBonusCount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRankName() {
        return rankName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getUserMoney() {
        return userMoney;
    }

    public String getFormattedUserMoney() {
        return formattedUserMoney;
    }

    public long getUserPoints() {
        return userPoints;
    }

    public UserProfile() {
    }

    public String getAvatarImg() {
        return avatarImg;
    }

    public int getUserBonusCount() {
        return userBonusCount;
    }

    /**
     * A null object gives null instead of an empty profile.
     */
    public static UserProfile fromJson(JSONObject obj) throws JSONException {
        if (obj == null)
            return null;

        UserProfile userProfile = new UserProfile();
        userProfile.id = obj.optString("id");
        userProfile.name = obj.optString("name");
        userProfile.rankName = obj.optString("rank_name");
        userProfile.email = obj.optString("email");
        userProfile.mobilePhone = obj.optString("mobile_phone");
        userProfile.userMoney = obj.optString("user_money");
        // The JSON key is spelled differently from the field name. Only the key has to match the
        // incoming object, and if it does not, the field is left as an empty string.
        userProfile.formattedUserMoney = obj.optString("formated_user_money");
        // optLong also converts numeric strings, so "user_points": "120" gives 120. An absent or
        // non-numeric value gives 0.
        userProfile.userPoints = obj.optLong("user_points");
        // optInt behaves the same way: "user_bonus_count": "3" gives 3, and an absent key gives 0.
        userProfile.userBonusCount = obj.optInt("user_bonus_count");
        userProfile.regTime = obj.optString("reg_time");
        userProfile.lastLogin = obj.optString("last_login");
        userProfile.address = obj.optString("address");
        userProfile.avatarImg = obj.optString("avatar_img");
        return userProfile;
    }



}
