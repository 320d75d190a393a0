/*
 * Shows a confirm dialog that asks whether to cancel the order and wires its two areas: "no" only
 * closes the dialog, while "yes" sends the cancel request.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.meltarix.android.fydj.R;

class CancelOrderPromptListener implements View.OnClickListener {
     final SK_OrderDetailActivity activity;
    CancelOrderPromptListener(SK_OrderDetailActivity orderDetailActivity) {
        activity=orderDetailActivity;
    }

    @Override
    public void onClick(View v) {
        String title = activity.resources.getString(R.string.sk_tip);
        String content = activity.resources.getString(R.string.sk_tips_content_cancel);
        // The dialog is stored on the activity because both child listeners reach it there to
        // dismiss it; each click replaces the dialog stored by the previous one.
        activity.cancelDialog = new ConfirmDialog(activity, title, content);
        activity.cancelDialog.show();

        activity.cancelDialog.noLayout.setOnClickListener(new CancelOrderDialogCancelListener(this));
        activity.cancelDialog.yesLayout.setOnClickListener(new CancelOrderConfirmListener(this));
    }
}
