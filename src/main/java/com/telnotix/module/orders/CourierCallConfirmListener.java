/*
 * Handles the confirm button of the courier phone dialog: it closes the dialog, then dials the
 * courier's mobile number taken from the loaded order detail.
 */
package com.telnotix.module.orders;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class CourierCallConfirmListener implements android.view.View.OnClickListener {
  final OrderDetailContactListener contactListener;

  CourierCallConfirmListener(OrderDetailContactListener contactListener) {
    this.contactListener = contactListener;
  }

  @Override public void onClick(View view) {
    contactListener.activity.phoneDialog.dismiss();
    // The number is read from the order detail again at click time and prefixed with tel: to form
    // the dial URI.
    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + contactListener.activity.orderManager.orderDetail.getExpressMobile()));
    // The call starts only when CALL_PHONE is already granted; otherwise the click just closes the
    // dialog and no permission is requested.
    if (ActivityCompat.checkSelfPermission(contactListener.activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
      contactListener.activity.startActivity(intent);
    }
  }
}
