package com.telnotix.module.dispatch.activity;

import android.view.View;

/**
 * Handles back button click in the grab-single list top bar.
 */
class GrabSingleBackClickListener implements View.OnClickListener {

    final DispatchGrabSingleActivity activity;

    GrabSingleBackClickListener(DispatchGrabSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish() closes only the grab-single screen and returns to the one beneath it.
        activity.finish();
    }
}
