/*
 * Cancel button of the gift picker: finishes the screen with result code 99 and no data intent, so
 * no gifts go back.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class SelectGiftsCancelListener implements View.OnClickListener {
    final SK_SelectGiftsActivity activity;

     SelectGiftsCancelListener(SK_SelectGiftsActivity activity) {
        super();
		this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(99);
        activity.finish();
    }
}
