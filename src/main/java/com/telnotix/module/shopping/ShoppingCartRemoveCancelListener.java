/*
 * Cancel button handler for the remove-shop dialog raised from the otherAdapter list; it only
 * dismisses the dialog, leaving the cart contents untouched.
 */
package com.telnotix.module.shopping;

import android.view.View;

import com.telnotix.expand.common.MyDialog;

class ShoppingCartRemoveCancelListener implements View.OnClickListener {
    final ShoppingCartRemoveShopListener owner;
    final MyDialog dialog;

    ShoppingCartRemoveCancelListener(ShoppingCartRemoveShopListener owner, MyDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
