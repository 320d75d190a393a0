/*
 * Closes the tip dialog when taking goods off sale is declined, leaving the list and the sale
 * status unchanged.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class OffSaleDialogCancelListener implements View.OnClickListener {
    final  OffSaleConfirmListener offSaleConfirmListener;
    OffSaleDialogCancelListener(OffSaleConfirmListener offSaleConfirmListener1) {
        offSaleConfirmListener=offSaleConfirmListener1;
    }

    @Override
    public void onClick(View v) {
        offSaleConfirmListener.activity.tipDialog.dismiss();
    }
}
