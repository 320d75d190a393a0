package com.telnotix.module.shopkeeper.hamster.order.detail;

import com.telnotix.module.shopkeeper.hamster.base.PresenterContract;
import com.telnotix.module.shopkeeper.hamster.model.ORDER_DETAIL;

/**
 * Contract the order detail screen uses to load an order, read the cached result and load its
 * delivery notes.
 */
public interface OrderDetailPresenter extends PresenterContract {

    void loadOrderDetail(String orderId);

    ORDER_DETAIL getOrderDetail();

    /**
     * Callers pass the order id; an empty id is ignored by the implementation.
     */
    void loadDeliveryList(String orderId);

}
