/*
 * Closes ChoosePayActivity on click and then sets the push_left_in and push_left_out animation;
 * overridePendingTransition comes after finish so it applies to this closing transition.
 */
package com.telnotix.module.shopping;

import android.view.View;

import com.meltarix.android.fydj.R;

class ChoosePayBackClickListener implements View.OnClickListener {
    final ChoosePayActivity activity;

    ChoosePayBackClickListener(ChoosePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
