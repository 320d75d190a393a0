/*
 * Opens the location screen for a result under request code 2 when its view in the shopping
 * address dialog is clicked, then dismisses that dialog. Unlike the add-address listeners, it puts
 * no extras on the intent.
 */
package com.telnotix.module.shops;

import android.content.Intent;
import android.view.View;

import com.telnotix.expand.common.ShoppingAddressDialog;
import com.telnotix.module.location.LocationActivity;

class ShopGoodsLocationDialogListener implements View.OnClickListener {
  final ShopGoodsActivity activity;
  final ShoppingAddressDialog dialog;

  ShopGoodsLocationDialogListener(ShopGoodsActivity activity, ShoppingAddressDialog dialog) {
                                                this.activity = activity;
                                                this.dialog = dialog;
                                            }

  @Override
  public void onClick(View view) {
                                                Intent intent = new Intent(activity, LocationActivity.class);
                                                activity.startActivityForResult(intent, 2);
                                                dialog.dismiss();
                                            }
}
