package com.telnotix.module.dispatch.activity;

import android.view.View;

/**
 * Handles back button click in the change username top bar.
 */
class ChangeNameBackClickListener implements View.OnClickListener {

    final DispatchChangeNameActivity activity;

    ChangeNameBackClickListener(DispatchChangeNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish() closes the screen without submitting any entered name.
        activity.finish();
    }
}
