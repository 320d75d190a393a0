package com.telnotix.module.dispatch.activity;

import android.view.View;

/**
 * Top-left switch icon of the courier centre: leaves for the customer home, like the back key.
 */
class MainTopClickListener implements View.OnClickListener {

    final DispatchMainActivity activity;

    MainTopClickListener(DispatchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Change how leaving works in exitToHome, not here.
        activity.exitToHome();
    }
}
