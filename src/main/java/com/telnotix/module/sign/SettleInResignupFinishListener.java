/*
 * Closes SettleInResignupActivity on click without setting a result, returning to the previous
 * screen.
 */
package com.telnotix.module.sign;

import android.view.View;

class SettleInResignupFinishListener implements View.OnClickListener {
    final SettleInResignupActivity activity;

    SettleInResignupFinishListener(SettleInResignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
