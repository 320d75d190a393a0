/*
 * Opens the add-address screen from the shopping address dialog, with the boolean extra fromDialog
 * set to true, and then dismisses that dialog.
 */
package com.telnotix.module.shops;

import android.content.Intent;
import android.view.View;

import com.telnotix.expand.common.ShoppingAddressDialog;
import com.telnotix.module.location.AddAddressActivity;

class ShopGoodsFragmentAddAddressOptionClickListener implements View.OnClickListener {
    final ShopGoodsFragmentActivity activity;
    final ShoppingAddressDialog dialog;

    ShopGoodsFragmentAddAddressOptionClickListener(ShopGoodsFragmentActivity activity, ShoppingAddressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, AddAddressActivity.class);
        intent.putExtra("fromDialog", true);
        // Launched for result with request code 2, the same code the other address and location
        // listeners here use, so the activity sees one code for all of them.
        this.activity.startActivityForResult(intent, 2);
        this.dialog.dismiss();
    }
}
