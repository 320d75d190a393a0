/*
 * Closes OrderDetailActivity when the view carrying this listener is clicked.
 */
package com.telnotix.module.orders;

import android.view.View;

class OrderDetailFinishListener implements android.view.View.OnClickListener {
  final OrderDetailActivity activity;

  OrderDetailFinishListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
