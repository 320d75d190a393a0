package com.telnotix.module.dispatch.activity;

import android.view.View;

/**
 * Handles back button click in the user center top bar.
 */
class UserCenterBackClickListener implements View.OnClickListener {

    final UserCenterActivity activity;

    UserCenterBackClickListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish() closes only the user center and returns to the screen beneath it.
        activity.finish();
    }
}
