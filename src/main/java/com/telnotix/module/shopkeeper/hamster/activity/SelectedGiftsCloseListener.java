/*
 * Close button for the selected gifts screen: it finishes that screen without setting a result.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class SelectedGiftsCloseListener implements View.OnClickListener {
    final SK_SelectedGiftsActivity activity;

     SelectedGiftsCloseListener(SK_SelectedGiftsActivity activity) {
        super();
		this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
