/*
 * From the shopping address dialog, opens the add-address screen with fromDialog set to true and
 * then dismisses the dialog.
 */
package com.telnotix.module.shops;

import android.content.Intent;
import android.view.View;

import com.telnotix.expand.common.ShoppingAddressDialog;
import com.telnotix.module.location.AddAddressActivity;

class ShopGoodsFragmentAddAddressDialogClickListener implements View.OnClickListener {
    final ShopGoodsFragmentActivity activity;
    final ShoppingAddressDialog dialog;

    ShopGoodsFragmentAddAddressDialogClickListener(ShopGoodsFragmentActivity activity, ShoppingAddressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, AddAddressActivity.class);
        intent.putExtra("fromDialog", true);
        // Request code 2 is also used by the location listeners in this package, so all of these
        // results reach the activity under one code.
        this.activity.startActivityForResult(intent, 2);
        this.dialog.dismiss();
    }
}
