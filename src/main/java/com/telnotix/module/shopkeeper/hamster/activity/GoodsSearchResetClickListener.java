/*
 * Reset action in the goods search action sheet. It shows a ConfirmDialog with the reset text,
 * stored in activity.dialog, and wires its cancel button to GoodsSearchResetCancelListener and its
 * confirm button to DeleteItemClickListener. It then closes the sheet.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.component.view.GoodsActionDialog;
import com.meltarix.android.fydj.R;

class GoodsSearchResetClickListener implements View.OnClickListener {

    final SK_GoodsSearchActivity activity;
    final int position;
    final GoodsActionDialog dialog;

    GoodsSearchResetClickListener(SK_GoodsSearchActivity activity, int position, GoodsActionDialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String title = activity.resources.getString(R.string.sk_tip);
        String content = activity.resources.getString(R.string.sk_tips_content_reset);
        // Stored on the activity so that the cancel listener can dismiss it through its parent.
        activity.dialog = new ConfirmDialog(activity, title, content);
        activity.dialog.show();
        activity.dialog.cancelButton.setOnClickListener(new GoodsSearchResetCancelListener(this));
        activity.dialog.confirmButton.setOnClickListener(new DeleteItemClickListener(this));
        dialog.dismiss();
    }
}
