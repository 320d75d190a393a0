package com.telnotix.module.dispatch.activity;

import android.view.View;

/**
 * Handles back button click in the detail top bar.
 */
class DetailBackClickListener implements View.OnClickListener {

    final DispatchDetialActivity activity;

    DetailBackClickListener(DispatchDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish() closes only the detail screen and returns to the one beneath it.
        activity.finish();
    }
}
