/*
 * Dismisses POIActivity's clear-history dialog and leaves the saved history unchanged.
 */
package com.telnotix.module.location;

import android.view.View;

class POIDialogCancelListener implements View.OnClickListener {
  final POIActivity activity;

  POIDialogCancelListener(POIActivity target) {

    this.activity = target;
  }

  @Override
  public void onClick(View v) {
    activity.dialog.dismiss();
  }
}
