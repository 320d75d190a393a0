/*
 * From the shopping address dialog, opens the location screen for result with request code 2 and
 * then dismisses the dialog.
 */
package com.telnotix.module.shops;

import android.content.Intent;
import android.view.View;

import com.telnotix.expand.common.ShoppingAddressDialog;
import com.telnotix.module.location.LocationActivity;

class ShopGoodsFragmentLocationDialogClickListener implements View.OnClickListener {
    final ShopGoodsFragmentActivity activity;
    final ShoppingAddressDialog dialog;

    ShopGoodsFragmentLocationDialogClickListener(ShopGoodsFragmentActivity activity, ShoppingAddressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, LocationActivity.class);
        // Request code 2 is shared with the add-address listeners, so those results arrive under
        // the same code.
        this.activity.startActivityForResult(intent, 2);
        this.dialog.dismiss();
    }
}
