/*
 * Finishes the store dispatch screen at once, with no confirmation and no result set here, so the
 * current store checks are dropped.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

/**
 * Leaves the store dispatch screen without dispatching.
 */
class DispatchBackClickListener implements View.OnClickListener {
    final SK_DispatchOrdersActivity activity;

    DispatchBackClickListener(SK_DispatchOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
