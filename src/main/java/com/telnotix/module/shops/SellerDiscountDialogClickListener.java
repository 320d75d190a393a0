/*
 * Positive-button listener for the seller detail dialog; a click dismisses the dialog held in the
 * activity's loadingDialog field.
 */
package com.telnotix.module.shops;

import android.view.View;

class SellerDiscountDialogClickListener implements View.OnClickListener {
    final SellerDiscountRedPacketListener owner;

    SellerDiscountDialogClickListener(SellerDiscountRedPacketListener owner2) {
        owner = owner2;
    }

    @Override
    public void onClick(View v) {
        // The dialog is read from the field at click time, so whichever dialog that field holds
        // then is the one dismissed.
        owner.activity.loadingDialog.dismiss();
    }
}
