/*
 * Click handler for the capture screen that starts DispatchSweepRecordActivity and replaces the
 * default window animation with a push-right pair.
 */
package com.telnotix.module.dispatch.activity;

import android.content.Intent;
import android.view.View;

import com.meltarix.android.fydj.R;

/**
 * Opens the sweep record screen.
 */
class ScanHistoryClickListener implements View.OnClickListener {

    final DispatchCaptureActivity activity;

    ScanHistoryClickListener(DispatchCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, DispatchSweepRecordActivity.class);
        activity.startActivity(intent);
        // Has to come right after startActivity, because overridePendingTransition applies only to
        // the transition that was just requested.
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
