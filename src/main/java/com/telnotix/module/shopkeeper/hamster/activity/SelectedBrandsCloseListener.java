/*
 * Close button for the selected brands screen: it finishes that screen without setting a result.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class SelectedBrandsCloseListener implements View.OnClickListener {
    final SK_SelectedBrandsActivity activity;

     SelectedBrandsCloseListener(SK_SelectedBrandsActivity activity) {
        super();
		this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
