/*
 * Click handler that only dismisses the send-goods activity's alertDialog, so the order itself is
 * left untouched.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class SendGoodsCancelListener implements View.OnClickListener {
    final SK_SendGoodsActivity activity;

    SendGoodsCancelListener(SK_SendGoodsActivity sK_SendGoodsActivity) {
        this.activity = sK_SendGoodsActivity;
    }

    public void onClick(View v) {
        this.activity.alertDialog.dismiss();
    }
}
