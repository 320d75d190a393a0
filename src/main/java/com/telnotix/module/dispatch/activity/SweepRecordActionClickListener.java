/*
 * Wires the record screen's action control to the activity's showClearDialog; the dialog's
 * buttons, not this click, decide whether any records are removed.
 */
package com.telnotix.module.dispatch.activity;

import android.view.View;

/**
 * Opens the "clear all records" dialog.
 */
class SweepRecordActionClickListener implements View.OnClickListener {

    final DispatchSweepRecordActivity activity;

    SweepRecordActionClickListener(DispatchSweepRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showClearDialog();
    }
}
