/*
 * Confirm button of the dialog opened when a quantity of 1 is decreased. It sends the same what=4
 * message as ConfirmDeleteListener, using the QuantityDecreaseListener's group and child indexes,
 * and then closes the dialog.
 */
package com.telnotix.module.shopping.adapter;

import android.os.Message;
import android.view.View;

import com.telnotix.expand.common.MyDialog;

class ConfirmQuantityDeleteListener implements View.OnClickListener {
    final QuantityDecreaseListener parent;
    final MyDialog dialog;

    ConfirmQuantityDeleteListener(QuantityDecreaseListener parent, MyDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Message msg = new Message();
        msg.what = 4;
        msg.arg1 = parent.groupPosition;
        msg.arg2 = parent.childPosition;
        parent.cart.handler.sendMessage(msg);
        dialog.dismiss();
    }
}
