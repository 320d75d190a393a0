/*
 * Opens the add-address screen from the shopping address dialog. The launch carries a fromDialog
 * extra set to true, is made for a result, and the dialog is dismissed afterwards.
 */
package com.telnotix.module.shops;

import android.content.Intent;
import android.view.View;

import com.telnotix.expand.common.ShoppingAddressDialog;
import com.telnotix.module.location.AddAddressActivity;

class ShopGoodsAddAddressDialogListener implements View.OnClickListener {
  final ShopGoodsActivity activity;
  final ShoppingAddressDialog dialog;

  ShopGoodsAddAddressDialogListener(ShopGoodsActivity activity, ShoppingAddressDialog dialog) {
                                        this.activity = activity;
                                        this.dialog = dialog;
                                    }

  @Override
  public void onClick(View v) {
                                        Intent intent = new Intent(activity, AddAddressActivity.class);
                                        intent.putExtra("fromDialog", true);
                                        // Request code 2 is shared with the location listeners in
                                        // this package, so all of these launches return under the
                                        // same code.
                                        activity.startActivityForResult(intent, 2);
                                        dialog.dismiss();
                                    }
}
