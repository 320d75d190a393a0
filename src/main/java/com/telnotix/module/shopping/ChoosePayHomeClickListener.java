/*
 * Leaves the payment screen for HomeMainActivity on click and plays the push-left animation; this
 * activity is not finished here.
 */
package com.telnotix.module.shopping;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.home.HomeMainActivity;
import com.meltarix.android.fydj.R;

class ChoosePayHomeClickListener implements View.OnClickListener {
    final ChoosePayActivity activity;

    ChoosePayHomeClickListener(ChoosePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, HomeMainActivity.class);
        // With CLEAR_TOP, if a HomeMainActivity is already in the task the activities above it,
        // this one included, are cleared rather than a new home screen being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
