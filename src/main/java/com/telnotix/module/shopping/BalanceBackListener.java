/*
 * Click handler that finishes the BalanceActivity it was built with, returning to the previous
 * screen.
 */
package com.telnotix.module.shopping;

import android.view.View;

class BalanceBackListener implements View.OnClickListener {
    private final BalanceActivity activity;

    BalanceBackListener(BalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
