/*
 * Cancel button of the delete dialog opened by QuantityDecreaseListener. It closes the dialog
 * without posting anything to the cart handler, so the quantity stays at 1.
 */
package com.telnotix.module.shopping.adapter;

import android.view.View;

import com.telnotix.expand.common.MyDialog;

class CancelQuantityDeleteListener implements View.OnClickListener {
    final QuantityDecreaseListener parent;
    final MyDialog dialog;

    CancelQuantityDeleteListener(QuantityDecreaseListener parent, MyDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
