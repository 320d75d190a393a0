/*
 * Reads the message and contact text on click and passes them, with the currently selected
 * feedbackType, to feedbackApi.sendFeedback.
 */
package com.telnotix.module.other;

import android.text.TextUtils;
import android.view.View;

import com.telnotix.expand.common.MessageToast;

class FeedbackSubmitListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackSubmitListener( FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String feedMessage = activity.messageEdit.getText().toString();
        String feedContact = activity.contactEdit.getText().toString();

        // Only the message is required: when it is empty, a toast prompt is shown and nothing is
        // sent, but an empty contact is still sent.
        if (TextUtils.isEmpty(feedMessage)) {
            new MessageToast(activity, "请输入您的意见或建议").show();
        } else {
            activity.feedbackApi.sendFeedback(activity.feedbackType, feedMessage, feedContact);
        }
    }
}
