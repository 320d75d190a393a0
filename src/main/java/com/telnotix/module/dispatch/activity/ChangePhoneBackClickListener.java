package com.telnotix.module.dispatch.activity;

import android.view.View;

/**
 * Handles back button click in the change phone top bar.
 */
class ChangePhoneBackClickListener implements View.OnClickListener {

    final DispatchChangePhoneActivity activity;

    ChangePhoneBackClickListener(DispatchChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish() closes the screen and discards any entered phone or code.
        activity.finish();
    }
}
