/*
 * Closes SettleInActivity on click without touching its dialog or setting a result.
 */
package com.telnotix.module.sign;

import android.view.View;

class SettleInFinishListener implements View.OnClickListener {
    final SettleInActivity activity;

    SettleInFinishListener(SettleInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
