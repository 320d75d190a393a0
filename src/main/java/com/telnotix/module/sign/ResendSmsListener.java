/*
 * Asks the server to send the SMS code again for the stored mobile number.
 */
package com.telnotix.module.sign;

import android.view.View;

class ResendSmsListener implements View.OnClickListener {
    final PostSMSActivity activity;

    ResendSmsListener(PostSMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Restarts the countdown before the request, then shows progress while it runs.
        this.activity.countDownTimer.start();
        this.activity.smsApiClient.requestSmsCode("mobile", this.activity.mobile);
        this.activity.progressDialog.show();
    }
}
