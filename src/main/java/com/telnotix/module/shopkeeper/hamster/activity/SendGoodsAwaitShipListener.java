/*
 * Dialog button on the send goods screen: returns RESULT_OK with order_type set to
 * OrderType.AWAIT_SHIP, finishes the screen and closes the dialog.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.component.view.dialog.SendGoodsDialog;
import com.telnotix.module.shopkeeper.consts.OrderType;

class SendGoodsAwaitShipListener implements View.OnClickListener {
    final SK_SendGoodsActivity activity;
    final SendGoodsDialog dialog;

     SendGoodsAwaitShipListener(SK_SendGoodsActivity activity, SendGoodsDialog dialog) {
        super();
		this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("order_type", OrderType.AWAIT_SHIP);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        // The dialog is dismissed explicitly, since finishing the activity does not close a dialog
        // that is showing.
        dialog.dismiss();
    }
}
