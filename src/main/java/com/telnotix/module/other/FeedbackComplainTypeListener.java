/*
 * Selects the complain type: shows the second typeNames entry as the label, stores "complain" as
 * the type sent on submit, refreshes the type view and hides the keyboard.
 */
package com.telnotix.module.other;

import android.view.View;

class FeedbackComplainTypeListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackComplainTypeListener( FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.typeLabel.setText(activity.typeNames[1]);
        activity.feedbackType = "complain";
        activity.updateTypeView();
        activity.hideKeyboard();
    }
}
