/*
 * Click listener that only dismisses the activity's clearDialog, with no other effect.
 */
package com.telnotix.module.other;

import android.view.View;

class SweepRecordClickListener implements View.OnClickListener {
    final SweepRecordActivity activity;

    SweepRecordClickListener(SweepRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clearDialog.dismiss();
    }
}
