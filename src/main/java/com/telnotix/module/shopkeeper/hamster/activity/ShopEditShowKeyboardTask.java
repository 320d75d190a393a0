/*
 * Timer task that opens the soft keyboard for the shop edit field. It runs on the Timer's thread.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShopEditShowKeyboardTask extends TimerTask {
    final SK_ShopEditActivity activity;

    ShopEditShowKeyboardTask(SK_ShopEditActivity sK_ShopEditActivity) {
        this.activity = sK_ShopEditActivity;
    }

    public void run() {
        InputMethodManager inputManager = (InputMethodManager)this.activity.contentEdit.getContext()
                .getSystemService("input_method");
        inputManager.showSoftInput(this.activity.contentEdit, 0);
    }
}
