/*
 * Selects the enquire type: shows the third typeNames entry as the label, stores "enquire" as the
 * type sent on submit, refreshes the type view and hides the keyboard.
 */
package com.telnotix.module.other;

import android.view.View;

class FeedbackEnquireTypeListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackEnquireTypeListener( FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.typeLabel.setText(activity.typeNames[2]);
        activity.feedbackType = "enquire";
        activity.updateTypeView();
        activity.hideKeyboard();
    }
}
