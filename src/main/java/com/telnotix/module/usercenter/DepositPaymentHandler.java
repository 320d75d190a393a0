/*
 * Handler that stores msg.arg1 as the deposit screen's selectedPosition, the index
 * DepositSubmitListener uses to pick a payment.
 */
package com.telnotix.module.usercenter;

import android.os.Handler;
import android.os.Message;

class DepositPaymentHandler extends Handler {
    final DepositActivity activity;

    DepositPaymentHandler(DepositActivity depositActivity) {
        this.activity = depositActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        this.activity.selectedPosition = msg.arg1;
    }
}
