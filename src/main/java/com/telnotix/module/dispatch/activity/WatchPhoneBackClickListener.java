package com.telnotix.module.dispatch.activity;

import android.view.View;

/**
 * Handles back button click in the watch-phone top bar.
 */
class WatchPhoneBackClickListener implements View.OnClickListener {

    final DispatchWatchPhoneActivity activity;

    WatchPhoneBackClickListener(DispatchWatchPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish() closes only this screen and returns to the one beneath it.
        activity.finish();
    }
}
