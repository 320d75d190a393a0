/*
 * Closes the confirm dialog, then asks the activity's accountPresenter to validate the merchant
 * for the stored phone number. It passes the fixed strings "mobile" and "validate" along with the
 * activity's sid.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class SendMobileCodeClickListener implements View.OnClickListener {
    final SK_IdentifyActivity activity;
    final String phone;

    SendMobileCodeClickListener(SK_IdentifyActivity sk_identifyactivity, String s) {
        activity = sk_identifyactivity;
        phone = s;
    }

    @Override
    public void onClick(View view) {
        activity.confirmDialog.dismiss();
        activity.accountPresenter.validateMerchant("mobile", phone, "validate", activity.sid);
    }
}
