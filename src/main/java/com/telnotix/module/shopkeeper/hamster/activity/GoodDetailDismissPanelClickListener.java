/*
 * Click handler that dismisses the goods detail screen's confirm dialog, the same call the
 * close-panel listener makes and nothing more.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class GoodDetailDismissPanelClickListener implements View.OnClickListener {

    final SK_GoodDetailActivity activity;

    GoodDetailDismissPanelClickListener(SK_GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDialog.dismissDialog();
    }
}
