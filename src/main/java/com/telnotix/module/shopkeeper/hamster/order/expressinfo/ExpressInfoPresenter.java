/*
 * Presenter contract that lets the shipping-record screen request records for one order.
 */
package com.telnotix.module.shopkeeper.hamster.order.expressinfo;

import com.telnotix.module.shopkeeper.hamster.base.PresenterContract;

public interface ExpressInfoPresenter extends PresenterContract {

    void loadExpressInfo(String orderId);

}
