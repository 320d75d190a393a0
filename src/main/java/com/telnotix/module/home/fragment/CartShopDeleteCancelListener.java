/*
 * Negative-button handler for the dialog that CartShopDeleteListener builds: it only dismisses
 * dialog1 and leaves the cart unchanged.
 */
package com.telnotix.module.home.fragment;

import android.view.View;

import com.telnotix.expand.common.MyDialog;

class CartShopDeleteCancelListener implements View.OnClickListener {
    final CartShopDeleteListener parent;
    final MyDialog dialog1;

    CartShopDeleteCancelListener(CartShopDeleteListener parent, MyDialog dialog1) {
        this.parent = parent;
        this.dialog1 = dialog1;
    }

    @Override
    public void onClick(View v) {
        dialog1.dismiss();
    }
}
