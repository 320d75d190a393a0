/*
 * On click, hides the keyboard first, then empties both the feedback message field and the contact
 * field through the activity's clearText helper.
 */
package com.telnotix.module.other;

import android.view.View;

class FeedbackClearListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackClearListener( FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideKeyboard();
        activity.clearText(activity.messageEdit);
        activity.clearText(activity.contactEdit);
    }
}
