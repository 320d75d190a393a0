/*
 * Click handler that finishes the given PayWebActivity and then applies the push-left animation to
 * the close.
 */
package com.telnotix.module.shopping;

import android.view.View;

import com.meltarix.android.fydj.R;

class PayWebBackListener implements View.OnClickListener {
    private final PayWebActivity activity;

    PayWebBackListener(PayWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Runs after finish() so that this animation replaces the default one for the closing
        // transition.
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
