/*
 * Closes the tip dialog when putting goods on sale is declined; no request is sent and the list
 * keeps the item.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class OnSaleDialogCancelListener implements View.OnClickListener {

    final  OnSaleConfirmListener onSaleConfirmListener;
    OnSaleDialogCancelListener(OnSaleConfirmListener onSaleConfirmListener1) {
        onSaleConfirmListener=onSaleConfirmListener1;
    }

    @Override
    public void onClick(View v) {
        onSaleConfirmListener.activity.tipDialog.dismiss();
    }

}
