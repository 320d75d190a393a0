/*
 * Closes the address-choosing screen when the attached view is clicked, setting no result and
 * saving no choice.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class AddressChooseBackClickListener implements View.OnClickListener {
    final SK_AddressChooseActivity activity;

    AddressChooseBackClickListener(SK_AddressChooseActivity sK_AddressChooseActivity) {
        this.activity = sK_AddressChooseActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
