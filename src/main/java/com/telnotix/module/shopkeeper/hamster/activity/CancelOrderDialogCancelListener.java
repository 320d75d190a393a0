/*
 * Closes the cancel-order dialog held on the activity without sending any request; the prompt
 * listener binds it to the dialog's "no" area.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class CancelOrderDialogCancelListener implements View.OnClickListener {
     final CancelOrderPromptListener cancelOrderPromptListener;
    CancelOrderDialogCancelListener(CancelOrderPromptListener cancelOrderPromptListener1) {
        cancelOrderPromptListener=cancelOrderPromptListener1;
    }

    @Override
    public void onClick(View v) {
        cancelOrderPromptListener.activity.cancelDialog.dismiss();
    }
}
