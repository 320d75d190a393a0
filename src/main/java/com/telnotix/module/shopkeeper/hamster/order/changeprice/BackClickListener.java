/*
 * Closes the change-price screen when its back arrow is tapped, by calling finish on the activity
 * it holds.
 */
package com.telnotix.module.shopkeeper.hamster.order.changeprice;

import android.view.View;

class BackClickListener implements android.view.View.OnClickListener {
  final SK_ChangePriceActivity activity;

  BackClickListener(SK_ChangePriceActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
