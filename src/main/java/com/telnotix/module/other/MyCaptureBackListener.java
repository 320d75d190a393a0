/*
 * Back button of the capture screen. It finishes MyCaptureActivity and replaces the default exit
 * transition with the push-left animations.
 */
package com.telnotix.module.other;

import android.view.View;

import com.meltarix.android.fydj.R;

class MyCaptureBackListener implements View.OnClickListener{
    final MyCaptureActivity activity;
    MyCaptureBackListener(MyCaptureActivity activity){
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
