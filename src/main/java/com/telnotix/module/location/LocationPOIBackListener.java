/*
 * Closes LocationPOIActivity by calling finish() when the attached view is clicked.
 */
package com.telnotix.module.location;

import android.view.View;

class LocationPOIBackListener implements View.OnClickListener {
  final LocationPOIActivity activity;

  LocationPOIBackListener(LocationPOIActivity target) {
    this.activity = target;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
