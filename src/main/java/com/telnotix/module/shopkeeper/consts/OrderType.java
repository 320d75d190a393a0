/*
 * Maps each order status to a wire string, two string resource ids and a status icon id.
 * getOrderTypeByType turns a received string back into a constant. typeStr and statusStr hold the
 * same id in every constant, and CANCELED reuses CLOSED's text and icon, so the two look alike on
 * screen.
 */
package com.telnotix.module.shopkeeper.consts;

import com.meltarix.android.fydj.R;

public enum OrderType {
    //等待付款
    AWAIT_PAY("await_pay", R.string.sk_wait_pay, R.string.sk_wait_pay, R.drawable.sk_icon_order_status_awaitpay),
    //已付款
    PAYED("payed", R.string.sk_payed, R.string.sk_payed, R.drawable.sk_icon_order_status_paied),
    //等待发货
    AWAIT_SHIP("await_ship", R.string.sk_wait_send, R.string.sk_wait_send, R.drawable.sk_icon_order_status_awaitship),
    //已发货
    SHIPPED("shipped", R.string.sk_is_send, R.string.sk_is_send, R.drawable.sk_icon_order_status_shiped),
    //退款
    RETURN("return", R.string.sk_refund, R.string.sk_refund, R.drawable.sk_icon_order_status_return),
    //售后服务
    SERVICE("service", R.string.sk_order_service, R.string.sk_order_service, R.drawable.sk_icon_order_status_service),
    //已完成
    FINISHED("finished", R.string.sk_is_finish, R.string.sk_is_finish, R.drawable.sk_icon_order_status_finished),
    //已关闭
    CLOSED("closed", R.string.sk_is_close, R.string.sk_is_close, R.drawable.sk_icon_order_status_closed),
    //已取消
    CANCELED("canceled", R.string.sk_is_close, R.string.sk_is_close, R.drawable.sk_icon_order_status_closed);


    private String type;
    private int typeStr;
    private int statusStr;
    private int typeIcon;


    OrderType(String type, int typeStr, int statusStr, int typeIcon) {
        this.type = type;
        this.typeStr = typeStr;
        this.statusStr = statusStr;
        this.typeIcon = typeIcon;
    }

    public String getType() {
        return type;
    }

    public int getTypeStr() {
        return typeStr;
    }

    public int getStatusStr() {
        return statusStr;
    }

    public int getTypeIcon() {
        return typeIcon;
    }


    /**
     * Compares the string with each constant's wire string and keeps the match; any unmatched
     * input, including null, returns AWAIT_PAY. For example, "shipped" gives SHIPPED and "refund"
     * gives AWAIT_PAY. The wire strings are all distinct, so the loop not breaking changes
     * nothing.
     */
    public static OrderType getOrderTypeByType(String type) {
        OrderType result = AWAIT_PAY;
        for (OrderType orderType : OrderType.values()) {
            if (orderType.getType().equals(type)) {
                result = orderType;
            }
        }
        return result;
    }
}
