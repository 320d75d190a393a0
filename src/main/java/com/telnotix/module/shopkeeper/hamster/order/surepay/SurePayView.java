/*
 * Callbacks the payment presenter uses to update its screen: show a loaded order, report a
 * successful payment, or report an error message.
 */
package com.telnotix.module.shopkeeper.hamster.order.surepay;

import com.telnotix.module.shopkeeper.hamster.base.ViewContract;
import com.telnotix.module.shopkeeper.hamster.model.ORDER_DETAIL;

public interface SurePayView extends ViewContract {

    void showOrderDetail(ORDER_DETAIL orderDetail);

    void onPaySuccess(String message);

    void showError(String message);

}
