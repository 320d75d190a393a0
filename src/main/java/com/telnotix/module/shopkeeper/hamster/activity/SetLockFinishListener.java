/*
 * Click handler that leaves the lock-setting screen by calling finish on its activity.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class SetLockFinishListener implements View.OnClickListener {
    final SK_SetLockActivity activity;

    SetLockFinishListener(SK_SetLockActivity sK_SetLockActivity) {
        this.activity = sK_SetLockActivity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
