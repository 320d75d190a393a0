/*
 * Confirm button of the DeleteGoodsListener dialog. It posts what=4 to the cart handler, with the
 * group index in arg1 and the child index in arg2 taken from the parent listener, and then
 * dismisses the dialog.
 */
package com.telnotix.module.shopping.adapter;

import android.os.Message;
import android.view.View;

import com.telnotix.expand.common.MyDialog;

class ConfirmDeleteListener implements View.OnClickListener {
    final DeleteGoodsListener parent;
    final MyDialog dialog;

    ConfirmDeleteListener(DeleteGoodsListener parent, MyDialog dialog) {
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
