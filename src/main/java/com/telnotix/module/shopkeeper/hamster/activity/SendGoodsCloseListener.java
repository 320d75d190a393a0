/*
 * Close button of the send goods screen: finishes it without setting a result of its own.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class SendGoodsCloseListener implements View.OnClickListener {
    final SK_SendGoodsActivity activity;

     SendGoodsCloseListener(SK_SendGoodsActivity activity) {
        super();
		this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
