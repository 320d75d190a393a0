/*
 * Handles the delete action from a goods popup. It closes the popup and asks for confirmation in
 * the activity's tip dialog, whose cancel button only closes it and whose confirm button trashes
 * the goods at the stored position.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.component.view.GoodsActionDialog;
import com.meltarix.android.fydj.R;

class DeleteConfirmListener implements View.OnClickListener {
    final SK_MyGoodsActivity activity;
    /**
     * Index into the activity's goods list; it is read only later, when the confirm button is
     * pressed.
     */
    final  int position;
    final GoodsActionDialog dialog;
    DeleteConfirmListener(SK_MyGoodsActivity mainActivity, int positionValue, GoodsActionDialog dialog1) {
        activity=mainActivity;
        position=positionValue;
        dialog=dialog1;
    }

    @Override
    public void onClick(View v) {
        String title = activity.resources.getString(R.string.sk_tip);
        String content = activity.resources.getString(R.string.sk_tips_content_del);
        activity.tipDialog = new ConfirmDialog(activity, title, content);
        activity.tipDialog.show();

        activity.tipDialog.cancelButton.setOnClickListener(new DeleteDialogCancelListener(this));
        activity.tipDialog.confirmButton.setOnClickListener(new DeleteDialogConfirmListener(this));

        // The popup is closed only after the tip dialog is set up, because the child listeners
        // need nothing from it.
        dialog.dismiss();
    }
}
