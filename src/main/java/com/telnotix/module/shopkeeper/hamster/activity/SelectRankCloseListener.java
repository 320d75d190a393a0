/*
 * Close button of the rank picker: finishes the screen without setting a result, so no ranks are
 * passed back.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class SelectRankCloseListener implements View.OnClickListener {
    final SK_SelectRankActivity activity;

     SelectRankCloseListener(SK_SelectRankActivity activity) {
        super();
		this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
