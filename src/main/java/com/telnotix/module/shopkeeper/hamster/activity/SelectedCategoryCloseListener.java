/*
 * Close button for the selected categories screen: it finishes that screen without setting any
 * result.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class SelectedCategoryCloseListener implements View.OnClickListener {
    final SK_SelectedCategoryActivity activity;

     SelectedCategoryCloseListener(SK_SelectedCategoryActivity activity) {
        super();
		this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
