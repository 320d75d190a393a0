/*
 * Closes the feedback screen on click by finishing its activity, without touching the text entered
 * so far.
 */
package com.telnotix.module.other;

import android.view.View;

class FeedbackCloseListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackCloseListener( FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
