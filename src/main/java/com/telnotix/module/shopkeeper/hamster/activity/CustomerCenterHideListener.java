/*
 * Dialog handler that only dismisses the customer center's confirmDialog; unlike the refresh
 * listener, it does not reload user info.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

//隐藏对话框
class CustomerCenterHideListener implements View.OnClickListener{
    final SK_CustomerCenterActivity activity;

    CustomerCenterHideListener(SK_CustomerCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDialog.dismiss();
    }
}
