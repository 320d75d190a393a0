/*
 * Closes SettleIn2Activity on click without setting a result, returning to the previous screen.
 */
package com.telnotix.module.sign;

import android.view.View;

class SettleIn2FinishListener implements View.OnClickListener {
    final SettleIn2Activity activity;

    SettleIn2FinishListener(SettleIn2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
