/*
 * Closes the confirm dialog and asks the merchant request to validate the stored number as
 * "mobile", passing the activity's sid. The number is fixed when this listener is constructed.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class MobileValidateClick implements View.OnClickListener {
  final SK_IdentifyingActivity activity;
  final String phoneNumber;

  MobileValidateClick(SK_IdentifyingActivity activity, String number) {
    this.activity = activity;
    this.phoneNumber = number;
  }

  @Override
  public void onClick(View view) {
    activity.confirmDialog.dismiss();
    activity.merchantRequest.validate("mobile", phoneNumber, "validate", activity.sid);
  }
}
