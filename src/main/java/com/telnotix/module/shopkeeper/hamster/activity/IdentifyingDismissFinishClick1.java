/*
 * Dismisses the confirm dialog before finishing the identifying activity, so the dialog is closed
 * rather than left attached to a finishing window.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class IdentifyingDismissFinishClick1 implements View.OnClickListener {
  final SK_IdentifyingActivity activity;

  IdentifyingDismissFinishClick1(SK_IdentifyingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.confirmDialog.dismiss();
    activity.finish();
  }
}
