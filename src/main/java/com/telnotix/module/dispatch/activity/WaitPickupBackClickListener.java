package com.telnotix.module.dispatch.activity;

import android.view.View;

/**
 * Handles back button click in the wait-pickup top bar.
 */
class WaitPickupBackClickListener implements View.OnClickListener {

    final DispatchWaitPickupActivity activity;

    WaitPickupBackClickListener(DispatchWaitPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish() closes only this screen and returns to the one beneath it.
        activity.finish();
    }
}
