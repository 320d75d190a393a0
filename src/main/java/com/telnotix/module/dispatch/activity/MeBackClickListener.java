package com.telnotix.module.dispatch.activity;

import android.view.View;

/**
 * Handles back button click in the me (profile) screen top bar.
 */
class MeBackClickListener implements View.OnClickListener {

    final MeActivity activity;

    MeBackClickListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish() closes only the me screen and returns to the one beneath it.
        activity.finish();
    }
}
