/*
 * Launches the add-address screen for a result under request code 2, with a fromDialog extra of
 * true. It then closes the address dialog it was created with.
 */
package com.telnotix.module.shops;

import android.content.Intent;
import android.view.View;

import com.telnotix.expand.common.ShoppingAddressDialog;
import com.telnotix.module.location.AddAddressActivity;

class ShopGoodsAddAddressListener implements View.OnClickListener {
  final ShopGoodsActivity activity;
  final ShoppingAddressDialog dialog;

  ShopGoodsAddAddressListener(ShopGoodsActivity activity, ShoppingAddressDialog dialog) {
                      this.activity = activity;
                      this.dialog = dialog;
                    }

  @Override
  public void onClick(View v) {
                        Intent intent = new Intent(activity, AddAddressActivity.class);
                        intent.putExtra("fromDialog", true);
                        activity.startActivityForResult(intent, 2);
                        // startActivityForResult returns before the new screen appears, so the
                        // dialog is dismissed right after the launch is queued.
                        dialog.dismiss();
                    }
}
