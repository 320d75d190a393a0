/*
 * Callbacks that the order action sheet forwards item taps to. The hosting context implements them
 * to receive order ids, fee text or address data. These are added to the callbacks of
 * BaseDialog.ActionListener.
 */
package com.telnotix.module.shopkeeper.hamster.order.bottomdialog;

import com.telnotix.module.shopkeeper.component.view.dialog.BaseDialog;
import com.telnotix.base.model.ADDRESS;

public interface OrderDialogListener extends BaseDialog.ActionListener {
    void payOrder(String orderId);

    void changeFee(String orderId, String changeFeeData);

    void changeAddress(String orderId, ADDRESS data);

    void cancelOrder(String orderId);

    void shipOrder(String orderId);

    void dispatchOrder(String orderId);

    void cancelDispatch(String orderId);

    void viewExpress(String orderId);
}
