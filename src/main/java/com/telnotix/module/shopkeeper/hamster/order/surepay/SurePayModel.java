/*
 * Order-detail data operations, plus a request that pays one order with a remark.
 */
package com.telnotix.module.shopkeeper.hamster.order.surepay;

import com.telnotix.module.shopkeeper.hamster.order.detail.OrderDetailModel;

public interface SurePayModel extends OrderDetailModel {

    /**
     * 请求付款
     */
    void submitPayment(String orderId, String remind);
}
