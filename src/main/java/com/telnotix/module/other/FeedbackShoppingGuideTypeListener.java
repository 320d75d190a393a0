/*
 * Selects the shopping guide type: shows the fifth typeNames entry as the label, stores
 * "shopping_guide" as the type sent on submit, refreshes the type view and hides the keyboard.
 */
package com.telnotix.module.other;

import android.view.View;

class FeedbackShoppingGuideTypeListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackShoppingGuideTypeListener( FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.typeLabel.setText(activity.typeNames[4]);
        activity.feedbackType = "shopping_guide";
        activity.updateTypeView();
        activity.hideKeyboard();
    }
}
