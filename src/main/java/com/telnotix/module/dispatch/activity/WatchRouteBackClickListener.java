package com.telnotix.module.dispatch.activity;

import android.view.View;

/**
 * Handles back button click in the delivery route top bar.
 */
class WatchRouteBackClickListener implements View.OnClickListener {

    final DispatchWatchRouteActivity activity;

    WatchRouteBackClickListener(DispatchWatchRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish() closes only this screen and returns to the one beneath it.
        activity.finish();
    }
}
