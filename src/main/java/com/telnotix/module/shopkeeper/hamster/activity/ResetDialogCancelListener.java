/*
 * Closes the tip dialog when the restore is declined, so the item stays in the trash list.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class ResetDialogCancelListener implements View.OnClickListener {
    final  ResetConfirmListener resetConfirmListener;
    ResetDialogCancelListener(ResetConfirmListener resetConfirmListener1) {
        resetConfirmListener=resetConfirmListener1;
    }

    @Override
    public void onClick(View v) {
        resetConfirmListener.activity.tipDialog.dismiss();
    }
}
