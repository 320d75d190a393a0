/*
 * Parses a delivery staff member's profile and totals from JSON. It reads identity and contact
 * fields, a delivery count, summed money and distance kept as strings, and login and avatar
 * values. It also builds a nested ExpressTypeStats that holds the assign and grab counts. Both
 * fromJson methods build a fresh object and fill its fields from opt getters.
 */
package com.telnotix.module.dispatch.express;

import org.json.JSONObject;

public class StaffInfo {

    private String userId;      // 用户id
    private String staffName;   // 用户名
    private String roleName;    //用户角色
    private String mobile;      // 手机号码
    private int deliveryCount;  // 配送单数
    /**
     * Both totals are stored as strings, not parsed into numbers.
     */
    private String sumDeliveryMoney;    //配送总金额
    private String sumDeliveryDistance; //配送总里程
    private ExpressTypeStats expressTypeStats;
    private String email;
    private String avatarImg;
    private String lastLogin;


    public String getAvatarImg() {
        return avatarImg;
    }

    public String getEmail() {
        return email;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public String getUserId() {
        return userId;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getMobile() {
        return mobile;
    }

    public int getDeliveryCount() {
        return deliveryCount;
    }

    public String getSumDeliveryMoney() {
        return sumDeliveryMoney;
    }

    public String getSumDeliveryDistance() {
        return sumDeliveryDistance;
    }

    public ExpressTypeStats getExpressTypeStats() {
        return expressTypeStats;
    }

    /**
     * json must be non-null, since it is dereferenced with no check; absent string keys give empty
     * strings and an absent delivery count gives 0.
     */
    public static StaffInfo fromJson(JSONObject json) {
        StaffInfo info = new StaffInfo();
        info.userId = json.optString("user_id");
        info.staffName = json.optString("staff_name");
        info.roleName = json.optString("role_name");
        info.mobile = json.optString("mobile");
        info.deliveryCount = json.optInt("delivery_count");
        info.sumDeliveryMoney = json.optString("sum_delivery_money");
        info.sumDeliveryDistance = json.optString("sum_delivery_distance");
        // The nested "express_type_stats" object supplies the per-type counts.
        info.expressTypeStats = ExpressTypeStats.fromJson(json.optJSONObject("express_type_stats"));
        info.email = json.optString("email");
        info.avatarImg = json.optString("avatar_img");
        info.lastLogin = json.optString("last_login");

        return info;
    }

    public static class ExpressTypeStats {
        private int assignCount;    // 派单数
        private int grabCount;      // 抢单数

        public int getAssignCount() {
            return assignCount;
        }

        public int getGrabCount() {
            return grabCount;
        }

        /**
         * Reads both counts with optInt, so each defaults to 0 when missing; json itself must be
         * non-null.
         */
        public static ExpressTypeStats fromJson(JSONObject json) {
            ExpressTypeStats stats = new ExpressTypeStats();
            stats.assignCount = json.optInt("assign_count");
            stats.grabCount = json.optInt("grab_count");

            return stats;
        }
    }
}
