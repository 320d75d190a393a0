/*
 * Click handler that closes the activity it was given; the action list screen uses it for its top
 * bar's back image.
 */
package com.telnotix.module.shopkeeper.hamster.order.actionlist;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final SK_ActionListActivity activity;

    FinishClickListener(SK_ActionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
