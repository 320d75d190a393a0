/*
 * Closes only the photo picker dialog of the identifying activity on tap. The confirm dialog and
 * the mode stay untouched.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class IdentifyingDismissOnlyClick implements View.OnClickListener {
  final SK_IdentifyingActivity activity;

  IdentifyingDismissOnlyClick(SK_IdentifyingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.photoPickerDialog.dismiss();
  }
}
