/*
 * Click handler that closes the goods detail screen's confirm dialog by calling dismissDialog on
 * it, changing no other state.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class GoodDetailClosePanelClickListener implements View.OnClickListener {

    final SK_GoodDetailActivity activity;

    GoodDetailClosePanelClickListener(SK_GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDialog.dismissDialog();
    }
}
