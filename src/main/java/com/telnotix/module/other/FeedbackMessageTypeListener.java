/*
 * Selects the message type: shows the first typeNames entry as the label, stores "message" as the
 * type sent on submit, refreshes the type view and hides the keyboard.
 */
package com.telnotix.module.other;

import android.view.View;

class FeedbackMessageTypeListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackMessageTypeListener( FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.typeLabel.setText(activity.typeNames[0]);
        activity.feedbackType = "message";
        activity.updateTypeView();
        activity.hideKeyboard();
    }
}
