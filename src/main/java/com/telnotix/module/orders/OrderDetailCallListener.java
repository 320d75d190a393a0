/*
 * Confirm handler for the service phone dialog on the order detail screen: it closes the dialog
 * and dials the number currently shown in the service phone text view.
 */
package com.telnotix.module.orders;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class OrderDetailCallListener implements android.view.View.OnClickListener {
  final OrderDetailActivity activity;

  OrderDetailCallListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.phoneDialog.dismiss();
    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.servicePhoneText.getText().toString()));
    // Dialing happens only if CALL_PHONE is already granted; otherwise the click just closes the
    // dialog.
    if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
      activity.startActivity(intent);
    }
  }
}
