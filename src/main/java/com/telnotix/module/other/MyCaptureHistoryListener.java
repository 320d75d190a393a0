/*
 * History button on the capture screen. It opens SweepRecordActivity, the scan record list, with
 * the push-right animations instead of the default transition.
 */
package com.telnotix.module.other;

import android.content.Intent;
import android.view.View;

import com.meltarix.android.fydj.R;

class MyCaptureHistoryListener implements View.OnClickListener{
    final MyCaptureActivity activity;
    MyCaptureHistoryListener(MyCaptureActivity activity){
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SweepRecordActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
