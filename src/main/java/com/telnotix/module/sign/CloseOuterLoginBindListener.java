/*
 * Closes the outer login-bind screen by finishing the activity passed to the constructor whenever
 * the attached view is clicked.
 */
package com.telnotix.module.sign;

import android.view.View;

class CloseOuterLoginBindListener implements View.OnClickListener {
    final OuterLoginBindActivity activity;

    CloseOuterLoginBindListener(OuterLoginBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
