/*
 * Confirms a batch removal by trashing the selected goods, leaving edit mode and then closing the
 * tip dialog, all on the goods activity.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class RefreshAndDismissListener implements View.OnClickListener {
    final SK_MyGoodsActivity activity;

    RefreshAndDismissListener(SK_MyGoodsActivity mainActivity) {
    activity=mainActivity;
    }

    @Override
    public void onClick(View v) {

        activity.moveSelectedToTrash();
        activity.exitEditMode();
        activity.tipDialog.dismiss();
    }
}
