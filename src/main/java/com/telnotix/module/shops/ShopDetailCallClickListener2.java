/*
 * Confirm-button listener for the phone call dialog in ShopDetailActivity. It closes the dialog
 * and places a call to the stored number, but only when the CALL_PHONE permission is already
 * granted.
 */
package com.telnotix.module.shops;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class ShopDetailCallClickListener2 implements View.OnClickListener {
    final ShopDetailActivity activity;
    final String phoneNum;

    ShopDetailCallClickListener2(ShopDetailActivity shopDetailActivity, String phoneNum) {
        this.activity = shopDetailActivity;
        this.phoneNum = phoneNum;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it closes whether or not the call is made.
        activity.dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
        // When the permission is not granted, the click only closes the dialog.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            activity.startActivity(intent);
        }
    }
}
