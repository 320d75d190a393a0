/*
 * Opens the location screen from the shopping address dialog for result with request code 2, then
 * dismisses the dialog.
 */
package com.telnotix.module.shops;

import android.content.Intent;
import android.view.View;

import com.telnotix.expand.common.ShoppingAddressDialog;
import com.telnotix.module.location.LocationActivity;

class ShopGoodsFragmentLocationOptionClickListener implements View.OnClickListener {
    final ShopGoodsFragmentActivity activity;
    final ShoppingAddressDialog dialog;

    ShopGoodsFragmentLocationOptionClickListener(ShopGoodsFragmentActivity activity, ShoppingAddressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, LocationActivity.class);
        // The same request code 2 is used by the add-address listeners here, so all of these
        // results come back under one code.
        this.activity.startActivityForResult(intent, 2);
        this.dialog.dismiss();
    }
}
