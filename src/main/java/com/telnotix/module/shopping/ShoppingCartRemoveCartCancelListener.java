/*
 * Cancel button handler for the remove-shop dialog raised from the activity.adapter list; it only
 * dismisses the dialog, leaving the cart contents untouched.
 */
package com.telnotix.module.shopping;

import android.view.View;

import com.telnotix.expand.common.MyDialog;

class ShoppingCartRemoveCartCancelListener implements View.OnClickListener {
    final ShoppingCartRemoveCartShopListener owner;
    final MyDialog dialog;

    ShoppingCartRemoveCartCancelListener(ShoppingCartRemoveCartShopListener owner, MyDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
