/*
 * Hides the keyboard when a touch on the watched view ends.
 */
package com.telnotix.module.other;

import android.view.MotionEvent;
import android.view.View;

class FeedbackTouchListener implements View.OnTouchListener {
    final FeedbackActivity activity;

    FeedbackTouchListener( FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                activity.hideKeyboard();
                break;
        }
        // Returning true consumes every touch event, including downs and moves, so the view's own
        // touch and click handling never runs.
        return true;
    }
}
