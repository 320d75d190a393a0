/*
 * Closes the identifying activity's confirm dialog on tap and changes nothing else, so the screen
 * stays as it was.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class IdentifyingDismissClick1 implements View.OnClickListener {
  final SK_IdentifyingActivity activity;

  IdentifyingDismissClick1(SK_IdentifyingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.confirmDialog.dismiss();
  }
}
