/*
 * Dismisses the confirm dialog, turns personal mode on and redraws the identify screen. The mode
 * flag is set before the redraw reads it.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class IdentifyingResetClick implements View.OnClickListener {
  final SK_IdentifyingActivity activity;

  IdentifyingResetClick(SK_IdentifyingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.confirmDialog.dismiss();
    activity.personalMode = true;
    activity.updateIdentifyModeView();
  }
}
