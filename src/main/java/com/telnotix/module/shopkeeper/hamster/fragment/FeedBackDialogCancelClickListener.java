/*
 * Closes the feedback delete dialog on cancel, leaving the feedback list, the stored records and
 * the open slide button as they are.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;

class FeedBackDialogCancelClickListener implements View.OnClickListener {
    final FeedBackItemClickListener outer;
    final ConfirmDialog dialog;
    FeedBackDialogCancelClickListener(FeedBackItemClickListener outer, ConfirmDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
