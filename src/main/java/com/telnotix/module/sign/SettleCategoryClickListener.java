/*
 * Forwards each click to SettleCategoryScrollActivity, whichever view fired it, and holds no state
 * beyond the activity reference.
 */
package com.telnotix.module.sign;

import android.view.View;

/**
 * Delegates to the activity's returnResult.
 */
class SettleCategoryClickListener implements View.OnClickListener {
    final SettleCategoryScrollActivity activity;

    SettleCategoryClickListener(SettleCategoryScrollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.returnResult();
    }
}
