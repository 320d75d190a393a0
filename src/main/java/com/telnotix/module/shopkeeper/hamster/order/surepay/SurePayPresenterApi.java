/*
 * Actions the payment screen asks of its presenter: load an order's detail by id, and submit
 * payment for it with a remark.
 */
package com.telnotix.module.shopkeeper.hamster.order.surepay;

import com.telnotix.module.shopkeeper.hamster.base.PresenterContract;

public interface SurePayPresenterApi extends PresenterContract {

    /**
     * 加载订单详情
     */
    void loadOrder(String orderId);

    /**
     * 提交付款
     */
    void submitPayment(String orderId, String remind);
}
