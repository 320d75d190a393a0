package com.telnotix.module.dispatch.activity;

import android.view.View;

/**
 * Back button of the top bar: closes the screen.
 */
class CaptureFinishListener implements View.OnClickListener {

    final DispatchCaptureActivity activity;

    /**
     * Holds the activity for as long as the listener is attached to the view.
     */
    CaptureFinishListener(DispatchCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
