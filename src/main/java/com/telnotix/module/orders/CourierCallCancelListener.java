/*
 * Closes the courier phone dialog, reached through the contact listener's activity, when its
 * cancel button is pressed, and does nothing else.
 */
package com.telnotix.module.orders;

import android.view.View;

class CourierCallCancelListener implements android.view.View.OnClickListener {
  final OrderDetailContactListener contactListener;

  CourierCallCancelListener(OrderDetailContactListener contactListener) {
    this.contactListener = contactListener;
  }

  @Override public void onClick(View view) {
    contactListener.activity.phoneDialog.dismiss();
  }
}
