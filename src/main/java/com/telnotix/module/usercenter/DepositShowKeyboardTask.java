/*
 * Timer task that asks the input method service to show the soft keyboard for the deposit amount
 * field; it runs on the Timer's thread.
 */
package com.telnotix.module.usercenter;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class DepositShowKeyboardTask extends TimerTask {
    final DepositActivity activity;

    DepositShowKeyboardTask(DepositActivity depositActivity) {
        this.activity = depositActivity;
    }

    @Override
    public void run() {
        ((InputMethodManager) this.activity.moneyInput.getContext().getSystemService("input_method")).showSoftInput(this.activity.moneyInput, 0);
    }
}
