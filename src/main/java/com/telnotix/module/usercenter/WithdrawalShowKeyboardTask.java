/*
 * Timer task that asks the input method service to show the soft keyboard for the withdrawal
 * amount field; it runs on the Timer's thread.
 */
package com.telnotix.module.usercenter;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class WithdrawalShowKeyboardTask extends TimerTask {
    final WithdrawalActivity activity;

    WithdrawalShowKeyboardTask(WithdrawalActivity withdrawalActivity) {
        this.activity = withdrawalActivity;
    }

    @Override
    public void run() {
        ((InputMethodManager) this.activity.amountInput.getContext().getSystemService("input_method")).showSoftInput(this.activity.amountInput, 0);
    }
}
