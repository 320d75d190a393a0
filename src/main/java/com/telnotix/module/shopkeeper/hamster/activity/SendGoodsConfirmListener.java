/*
 * Confirm handler for a SendGoodsDialog. It asks the activity's orderDealController to load
 * shipping details for the activity's current orderId, then closes the dialog it was given rather
 * than the activity's alertDialog.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.dialog.SendGoodsDialog;

class SendGoodsConfirmListener implements View.OnClickListener {
    final SK_SendGoodsActivity activity;
    final SendGoodsDialog dialog;

    SendGoodsConfirmListener(SK_SendGoodsActivity sK_SendGoodsActivity, SendGoodsDialog sendGoodsDialog) {
        this.activity = sK_SendGoodsActivity;
        this.dialog = sendGoodsDialog;
    }

    public void onClick(View v) {
        this.activity.orderDealController.loadShippingDetail(this.activity.orderId);
        this.dialog.dismiss();
    }
}
