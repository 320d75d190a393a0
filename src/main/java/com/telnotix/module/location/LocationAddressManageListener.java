/*
 * Opens AddressManageActivity for a result; the reply reaches LocationActivity.onActivityResult
 * under request code 104, so any handler there must match that value.
 */
package com.telnotix.module.location;

import android.content.Intent;
import android.view.View;

class LocationAddressManageListener implements View.OnClickListener {
  final LocationActivity activity;

  LocationAddressManageListener(LocationActivity target) {

    this.activity = target;
  }

  @Override
  public void onClick(View view) {
    Intent i = new Intent(activity, AddressManageActivity.class);
    activity.startActivityForResult(i, 104);
  }
}
