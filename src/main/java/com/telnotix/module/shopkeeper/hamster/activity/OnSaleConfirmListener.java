/*
 * Handles putting goods on sale from a popup. It closes the popup and asks for confirmation in a
 * tip dialog; cancel only closes the dialog, while confirm toggles the sale status and drops the
 * item from the list.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.component.view.GoodsActionDialog;
import com.meltarix.android.fydj.R;

class OnSaleConfirmListener implements View.OnClickListener {
     final SK_MyGoodsActivity activity;
     /**
      * Read by the confirm listener as the index into the activity's goods list.
      */
     final int type;
     /**
      * Read by the confirm listener as the argument for the sale-status parameter sent with the
      * toggle.
      */
     final int position;
     final GoodsActionDialog dialog;
    OnSaleConfirmListener(SK_MyGoodsActivity mainActivity, int type, int position, GoodsActionDialog dialog3) {
        activity=mainActivity;
        this.type=type;
        this.position=position;
        dialog=dialog3;
    }

    @Override
    public void onClick(View v) {
        String title = activity.resources.getString(R.string.sk_tip);
        String content = activity.resources.getString(R.string.sk_tips_content_on_sale);
        // Kept on the activity so that both child listeners can dismiss the same dialog.
        activity.tipDialog = new ConfirmDialog(activity, title, content);
        activity.tipDialog.show();

        activity.tipDialog.cancelButton.setOnClickListener(new OnSaleDialogCancelListener(this));
        activity.tipDialog.confirmButton.setOnClickListener(new OnSaleDialogConfirmListener(this));

        dialog.dismiss();
    }
}
