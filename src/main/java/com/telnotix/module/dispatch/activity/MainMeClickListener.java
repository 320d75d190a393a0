package com.telnotix.module.dispatch.activity;

import android.content.Intent;
import android.view.View;

/**
 * Top-right icon of the courier centre: opens the courier's own page.
 */
class MainMeClickListener implements View.OnClickListener {

    final DispatchMainActivity activity;

    MainMeClickListener(DispatchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This screen is not finished, so the back key on the courier's page returns here.
        activity.startActivity(new Intent(activity, MeActivity.class));
    }
}
