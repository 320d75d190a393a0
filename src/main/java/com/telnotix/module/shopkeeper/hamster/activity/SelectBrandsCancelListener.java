/*
 * Cancel button of the brand picker: finishes the screen with result code 99 and no data intent,
 * so the caller gets no brands back.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class SelectBrandsCancelListener implements View.OnClickListener {
    final SK_SelectBrandsActivity activity;

     SelectBrandsCancelListener(SK_SelectBrandsActivity activity) {
        super();
		this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(99);
        activity.finish();
    }
}
