/*
 * Cancel button of the delete dialog opened by DeleteGoodsListener. It only dismisses the dialog
 * and sends no message to the cart handler.
 */
package com.telnotix.module.shopping.adapter;

import android.view.View;

import com.telnotix.expand.common.MyDialog;

class CancelDeleteListener implements View.OnClickListener {
    final DeleteGoodsListener parent;
    final MyDialog dialog;

    CancelDeleteListener(DeleteGoodsListener parent, MyDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
