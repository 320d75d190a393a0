/*
 * Closes the goods activity's current tip dialog when clicked, without changing any data.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final SK_MyGoodsActivity activity;
    DialogDismissListener(SK_MyGoodsActivity mainActivity) {
        this.activity=mainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.tipDialog.dismiss();
    }
}
