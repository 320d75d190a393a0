/*
 * Clear button in the scan record title bar. It opens the confirmation dialog through
 * showClearDialog rather than deleting anything itself.
 */
package com.telnotix.module.other;

import android.view.View;

class SweepClearListener implements View.OnClickListener{
    final SweepRecordActivity activity;
    SweepClearListener(SweepRecordActivity activity){
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.showClearDialog();
    }
}
