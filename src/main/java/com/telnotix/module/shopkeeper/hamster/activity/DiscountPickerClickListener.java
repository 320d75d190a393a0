package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

/**
 * A picker row of the add-discount screen: opens the rank, goods, category, brand or gift picker
 * for a result.
 */
class DiscountPickerClickListener implements View.OnClickListener {
    final SK_AddDiscountActivity activity;
    final int requestCode;

    DiscountPickerClickListener(SK_AddDiscountActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View v) {
        // requestCode picks which picker opens and tags the result that comes back.
        activity.openPicker(requestCode);
    }
}
