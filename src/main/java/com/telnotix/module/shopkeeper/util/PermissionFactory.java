/*
 * Turns a permission string into a fixed list of eleven entries in three groups (goods, orders,
 * events), each marked on or off, and picks out the enabled entries of one group. filterByType
 * relies only on the type and toggle that createPermissions sets, so it works on that method's
 * output. A separate check looks for one feedback permission.
 */
package com.telnotix.module.shopkeeper.util;

import android.text.TextUtils;

import com.telnotix.module.shopkeeper.hamster.model.PERMISSION;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 权限类工厂
 */
public class PermissionFactory {

    /** 创建权限列表 */
    public static ArrayList<PERMISSION> createPermissions(String action_list) {
        ArrayList<PERMISSION> permissions = new ArrayList<>();

        // The five arrays are parallel: index i of each describes one entry. An entry is added or
        // removed by editing all five at the same position, and all must be at least as long as
        // keys, since the loop runs over keys.length.
        String[] keys = {"goods_manage", "goods_manage", "goods_manage", "remove_back", "", "order_view", "delivery_view" ,"temp_not_support", "order_view", "favourable_manage", "promotion_manage"};
        String[] types = {"goods", "goods", "goods", "goods", "goods", "orders", "orders" ,"orders", "orders", "events", "events"};
        int[] icons = {R.drawable.sk_icon_home_down_add_goods, R.drawable.sk_icon_home_down_goods_list, R.drawable.sk_icon_home_down_off_sale, R.drawable.sk_icon_home_down_recycle, R.drawable.sk_icon_home_down_goods_category, R.drawable.sk_icon_home_down_wait_order, R.drawable.sk_icon_home_down_send_order, R.drawable.sk_icon_home_down_return_order, R.drawable.sk_icon_home_down_history_order, R.drawable.sk_icon_home_down_discount, R.drawable.sk_icon_home_down_promotion};
        int[] texts = {R.string.sk_my_add_goods, R.string.sk_my_goods_list, R.string.sk_my_off_sale, R.string.sk_my_recycle, R.string.sk_my_goods_category, R.string.sk_my_wait_orders, R.string.sk_my_send_orders, R.string.sk_my_return_orders, R.string.sk_my_history_orders, R.string.sk_magic_discount, R.string.sk_magic_promotion};
        // The thousands digit follows the group: 1xxx for goods, 2xxx for orders, 3xxx for events.
        int[] actions = {1001, 1002, 1003, 1004, 1005, 2001, 2002, 2003, 2004, 3001, 3002};

        for (int i = 0; i < keys.length; i++) {
            PERMISSION PERMISSION = new PERMISSION();
            PERMISSION.setKey(keys[i]);
            PERMISSION.setTYPE(types[i]);
            PERMISSION.setIcon(icons[i]);
            PERMISSION.setText(texts[i]);
            PERMISSION.setAction(actions[i]);
            // contains is a substring test on the whole string, so action_list must not be null
            // and one "order_view" enables both entries with that key. "all" enables everything,
            // and an empty key is always on, but "temp_not_support" is always off. Example:
            // "goods_manage,order_view" turns on indexes 0–2, 4, 5 and 8.
            if ((action_list.contains(keys[i]) || "all".equals(action_list) || TextUtils.isEmpty(keys[i])) && !"temp_not_support".equals(keys[i])) {
                PERMISSION.setToggle(true);
            } else {
                PERMISSION.setToggle(false);
            }
            permissions.add(PERMISSION);
        }

        return permissions;
    }

    /** 分类 */
    public static ArrayList<PERMISSION> filterByType(String type, ArrayList<PERMISSION> datas) {
        ArrayList<PERMISSION> orders = new ArrayList<>();
        // A null or empty input gives an empty list rather than null.
        if (datas == null || datas.size() == 0) {
            return orders;
        }
        for (int i = 0; i < datas.size(); i++) {
            // Keeps only enabled entries, in input order. For example, type "orders" with the list
            // from the example above returns the entries with actions 2001 and 2004.
            if (datas.get(i).getTYPE().equals(type) && datas.get(i).isToggle()) {
                orders.add(datas.get(i));
            }
        }
        return orders;
    }

    /** 是否有意见反馈权限 */
    public static boolean hasFeedbackPermission(String action_list) {
        // Plain substring test. Unlike createPermissions, "all" alone does not grant it, and a
        // null string is not allowed.
        return action_list.contains("feedback_priv");
    }
}
