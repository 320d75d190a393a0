/*
 * Closes the order detail screen's phone dialog when its cancel button is clicked, without placing
 * any call.
 */
package com.telnotix.module.orders;

import android.view.View;

class OrderDetailCallCancelListener implements android.view.View.OnClickListener {
  final OrderDetailActivity activity;

  OrderDetailCallCancelListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.phoneDialog.dismiss();
  }
}
