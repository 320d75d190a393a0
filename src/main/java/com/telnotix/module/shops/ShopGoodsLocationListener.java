/*
 * On click, starts the location activity for a result under request code 2 with no extras, then
 * closes the address dialog passed in at construction.
 */
package com.telnotix.module.shops;

import android.content.Intent;
import android.view.View;

import com.telnotix.expand.common.ShoppingAddressDialog;
import com.telnotix.module.location.LocationActivity;

class ShopGoodsLocationListener implements View.OnClickListener {
  final ShopGoodsActivity activity;
  final ShoppingAddressDialog dialog;

  ShopGoodsLocationListener(ShopGoodsActivity activity, ShoppingAddressDialog dialog) {
                      this.activity = activity;
                      this.dialog = dialog;
                    }

  @Override
  public void onClick(View view) {
                        Intent intent = new Intent(activity, LocationActivity.class);
                        activity.startActivityForResult(intent, 2);
                        // The dismiss follows the launch call directly, because
                        // startActivityForResult returns before the new screen is shown.
                        dialog.dismiss();
                    }
}
