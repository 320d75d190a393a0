/*
 * Shows and enables the consult screen's send button while the watched view has focus, and removes
 * it from layout and disables it once focus leaves.
 */
package com.telnotix.module.other;

import android.view.View;

class ConsultFocusListener implements View.OnFocusChangeListener {

    final ConsultActivity activity;

    ConsultFocusListener(ConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.sendButton.setVisibility(View.VISIBLE);
            activity.sendButton.setEnabled(true);
        } else {
            activity.sendButton.setVisibility(View.GONE);
            activity.sendButton.setEnabled(false);
        }
    }
}
