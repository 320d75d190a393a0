/*
 * Closes SettleInNowActivity on click without setting a result, returning to the previous screen.
 */
package com.telnotix.module.sign;

import android.view.View;

class SettleInNowFinishListener implements View.OnClickListener {
    final SettleInNowActivity activity;

    SettleInNowFinishListener(SettleInNowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
