/*
 * Handles taking goods off sale from a popup. It closes the popup and shows a tip dialog: cancel
 * only closes the dialog, while confirm changes the goods' sale status and drops the item from the
 * visible list.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.component.view.GoodsActionDialog;
import com.meltarix.android.fydj.R;

class OffSaleConfirmListener implements View.OnClickListener {
     final SK_MyGoodsActivity activity;
    /**
     * Read by the confirm listener as the index into the activity's goods list.
     */
    final int type;
    /**
     * Read by the confirm listener as the argument to the activity's sale-status parameter lookup.
     */
    final int position;
    final GoodsActionDialog dialog;

    OffSaleConfirmListener(SK_MyGoodsActivity mainActivity, int type, int position, GoodsActionDialog dialog2) {
            activity=mainActivity;
            this.type=type;
            this.position=position;
            dialog=dialog2;

    }

    @Override
    public void onClick(View v) {
        String title = activity.resources.getString(R.string.sk_tip);
        String content = activity.resources.getString(R.string.sk_tips_content_off_sale);
        // The dialog is stored on the activity because both child listeners close it through that
        // field.
        activity.tipDialog = new ConfirmDialog(activity, title, content);
        activity.tipDialog.show();

        activity.tipDialog.cancelButton.setOnClickListener(new OffSaleDialogCancelListener(this));
        activity.tipDialog.confirmButton.setOnClickListener(new OffSaleDialogConfirmListener(this));

        dialog.dismiss();
    }
}
