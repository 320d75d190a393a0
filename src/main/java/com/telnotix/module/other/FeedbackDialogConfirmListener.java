/*
 * Confirm button of a dialog: dismisses that dialog first, then finishes the feedback activity, so
 * the dialog does not outlive the activity's window.
 */
package com.telnotix.module.other;

import android.view.View;

import com.telnotix.expand.common.MyDialog;

class FeedbackDialogConfirmListener implements View.OnClickListener {
    final FeedbackActivity activity;
    final MyDialog dialog;

    FeedbackDialogConfirmListener( FeedbackActivity activity,  MyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
