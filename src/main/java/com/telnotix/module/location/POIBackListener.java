/*
 * Closes POIActivity through its overridden finish(), so the fade transition still plays.
 */
package com.telnotix.module.location;

import android.view.View;

class POIBackListener implements View.OnClickListener {
  final POIActivity activity;

  POIBackListener(POIActivity target) {
    this.activity = target;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
