/*
 * Closes AddAddressActivity by calling its finish() when the attached view is clicked, with no
 * debouncing.
 */
package com.telnotix.module.location;

import android.view.View;

class AddAddressBackListener implements View.OnClickListener {
  final AddAddressActivity activity;

  AddAddressBackListener(AddAddressActivity target) {

    this.activity = target;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
