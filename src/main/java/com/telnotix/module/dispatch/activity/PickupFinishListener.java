package com.telnotix.module.dispatch.activity;

import android.view.View;

/**
 * Back button of the top bar: closes the screen.
 */
class PickupFinishListener implements View.OnClickListener {

    final DispatchPickupActivity activity;

    PickupFinishListener(DispatchPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only this screen is finished, and the screen below it in the task shows again.
        activity.finish();
    }
}
