/*
 * Confirm button of the schedule screen's cancelDialog: it dismisses the dialog, then calls
 * apiRequest.processMerchant with processInfo's mobile and the stored validateCode.
 */
package com.telnotix.module.sign;

import android.view.View;

class SettleInScheduleSubmitListener implements View.OnClickListener {
    final SettleInScheduleActivity activity;

    SettleInScheduleSubmitListener(SettleInScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cancelDialog.dismiss();
        activity.apiRequest.processMerchant(activity.processInfo.getMobile(), activity.validateCode);
    }
}
