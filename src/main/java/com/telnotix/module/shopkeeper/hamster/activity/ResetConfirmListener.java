/*
 * Handles restoring an item from the trash. It closes the goods popup and asks for confirmation in
 * a tip dialog, whose confirm button restores the trashed goods at the stored position and whose
 * cancel button only closes it.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.component.view.GoodsActionDialog;
import com.meltarix.android.fydj.R;

class ResetConfirmListener implements View.OnClickListener {
    final SK_MyGoodsActivity activity;
    /**
     * Index into the activity's trash list, not the main goods list.
     */
    final  int position;
     final GoodsActionDialog dialog;
    ResetConfirmListener(SK_MyGoodsActivity mainActivity, int position, GoodsActionDialog dialog1) {
        activity=mainActivity;
        this.position=position;
        dialog=dialog1;
    }

    @Override
    public void onClick(View v) {
        String title = activity.resources.getString(R.string.sk_tip);
        String content = activity.resources.getString(R.string.sk_tips_content_reset);
        // The dialog lives on the activity so both child listeners can close it; a new dialog
        // replaces any earlier one stored there.
        activity.tipDialog = new ConfirmDialog(activity, title, content);
        activity.tipDialog.show();

        activity.tipDialog.cancelButton.setOnClickListener(new ResetDialogCancelListener(this));
        activity.tipDialog.confirmButton.setOnClickListener(new ResetDialogConfirmListener(this));

        dialog.dismiss();
    }
}
