/*
 * Handles the call button of the shop detail dialog. It closes the fragment's dialog, builds an
 * ACTION_CALL intent for the stored number, and starts it from the fragment only when the
 * CALL_PHONE permission is already granted.
 */
package com.telnotix.module.shops;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class ShopDetailCallClickListener implements View.OnClickListener {
  final ShopDetailFragment fragment;
  final String phoneNumber;

  ShopDetailCallClickListener(ShopDetailFragment fragment, String phoneNumber) {
                      this.fragment = fragment;
                      this.phoneNumber = phoneNumber;
                    }

  @Override
  public void onClick(View v) {
                      fragment.dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                    // Without the granted permission, the click only closes the dialog; no
                    // permission request is made here.
                    if (ActivityCompat.checkSelfPermission(fragment.shopGoodsActivity,
                            Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED){
                        fragment.startActivity(intent);
                    }
                    }
}
