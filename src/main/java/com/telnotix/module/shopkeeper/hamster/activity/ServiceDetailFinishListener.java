/*
 * Click handler that ends the service detail screen by calling finish on the activity passed to
 * its constructor.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class ServiceDetailFinishListener implements View.OnClickListener {
    final SK_ServiceDetailActivity activity;

    ServiceDetailFinishListener(SK_ServiceDetailActivity sK_ServiceDetailActivity) {
        this.activity = sK_ServiceDetailActivity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
