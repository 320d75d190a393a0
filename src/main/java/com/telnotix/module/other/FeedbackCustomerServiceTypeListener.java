/*
 * Selects the customer service type: shows the fourth typeNames entry as the label, stores
 * "customer_service" as the type sent on submit, refreshes the type view and hides the keyboard.
 */
package com.telnotix.module.other;

import android.view.View;

class FeedbackCustomerServiceTypeListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackCustomerServiceTypeListener( FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.typeLabel.setText(activity.typeNames[3]);
        activity.feedbackType = "customer_service";
        activity.updateTypeView();
        activity.hideKeyboard();
    }
}
