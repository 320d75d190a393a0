/*
 * Closes the dispatch info screen: any click on the view this is attached to finishes the
 * activity.
 */
package com.telnotix.module.dispatch.activity;

import android.view.View;

class DispatchInfoFinishListener implements View.OnClickListener {
  final DispatchInfoActivity activity;

  DispatchInfoFinishListener(DispatchInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
