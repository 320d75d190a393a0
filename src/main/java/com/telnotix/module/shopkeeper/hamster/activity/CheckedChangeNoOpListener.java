/*
 * Handles checked-state changes on the price edit screen by doing nothing, so toggling the button
 * changes only its own checked state.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.widget.CompoundButton;

class CheckedChangeNoOpListener implements CompoundButton.OnCheckedChangeListener {
    final SK_PriceEditActivity activity;

    CheckedChangeNoOpListener(SK_PriceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
