/*
 * Click handler that passes a tap straight to the discount screen's addDiscount method and keeps
 * no state beyond that activity reference.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class AddDiscountClickListener implements View.OnClickListener {
    final SK_AddDiscountActivity activity;

    AddDiscountClickListener(SK_AddDiscountActivity sK_AddDiscountActivity) {
        this.activity = sK_AddDiscountActivity;
    }

    public void onClick(View v) {
        this.activity.addDiscount();
    }
}
