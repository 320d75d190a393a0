/*
 * Presenter contract whose one added call requests an order's action log by order id.
 */
package com.telnotix.module.shopkeeper.hamster.order.actionlist;

import com.telnotix.module.shopkeeper.hamster.base.PresenterContract;

public interface ActionListPresenter extends PresenterContract {
    void loadActions(String orderId);
}
