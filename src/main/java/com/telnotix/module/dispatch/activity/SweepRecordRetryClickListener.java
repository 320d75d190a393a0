/*
 * Cancel path of the clear-records dialog: it only closes clearDialog and leaves the lists,
 * sweepDb and the visible views untouched.
 */
package com.telnotix.module.dispatch.activity;

import android.view.View;

/**
 * Dismisses the "clear all records" dialog.
 */
class SweepRecordRetryClickListener implements View.OnClickListener {

    final DispatchSweepRecordActivity activity;

    SweepRecordRetryClickListener(DispatchSweepRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearDialog.dismiss();
    }
}
