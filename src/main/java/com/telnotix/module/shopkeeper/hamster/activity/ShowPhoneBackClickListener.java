/*
 * A click simply finishes the activity, without setting any result.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

/**
 * Leaves the bound phone / mail screen.
 */
class ShowPhoneBackClickListener implements View.OnClickListener {
    final SK_ShowPhoneActivity activity;

    ShowPhoneBackClickListener(SK_ShowPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
