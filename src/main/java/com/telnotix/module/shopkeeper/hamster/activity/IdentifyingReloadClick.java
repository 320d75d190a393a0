/*
 * Opens the camera through the identifying activity, then dismisses the photo picker dialog that
 * offered that choice.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class IdentifyingReloadClick implements View.OnClickListener {
  final SK_IdentifyingActivity activity;

  IdentifyingReloadClick(SK_IdentifyingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.openCamera();
    activity.photoPickerDialog.dismiss();
  }
}
