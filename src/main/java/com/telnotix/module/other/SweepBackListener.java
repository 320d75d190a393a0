/*
 * Back button on the scan record screen; it only finishes SweepRecordActivity, with the default
 * transition.
 */
package com.telnotix.module.other;

import android.view.View;

class SweepBackListener implements View.OnClickListener {
    final SweepRecordActivity activity;
    SweepBackListener(SweepRecordActivity activity){
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
