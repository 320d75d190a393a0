/*
 * Click handler that dismisses the send-goods activity's alertDialog and does nothing else, just
 * as SendGoodsCancelListener does.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class SendGoodsCloseListener2 implements View.OnClickListener {
    final SK_SendGoodsActivity activity;

    SendGoodsCloseListener2(SK_SendGoodsActivity sK_SendGoodsActivity) {
        this.activity = sK_SendGoodsActivity;
    }

    public void onClick(View v) {
        this.activity.alertDialog.dismiss();
    }
}
