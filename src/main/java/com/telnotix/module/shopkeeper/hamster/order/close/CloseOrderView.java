/*
 * View contract the close-order presenter drives: order detail, a message, a warning, and the
 * reason the user picked.
 */
package com.telnotix.module.shopkeeper.hamster.order.close;

import com.telnotix.module.shopkeeper.hamster.base.ViewContract;
import com.telnotix.module.shopkeeper.hamster.model.ORDER_DETAIL;

public interface CloseOrderView extends ViewContract {

    void showOrderDetail(ORDER_DETAIL od);

    void showMessage(String msg);

    void showWarning(String msg);

    void showSelectedReason(String reason);
}
