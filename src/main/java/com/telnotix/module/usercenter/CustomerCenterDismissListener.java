/*
 * Click handler that only dismisses the customer center's exitDialog; unlike
 * CustomerCenterRefreshListener it does not call signOut.
 */
package com.telnotix.module.usercenter;

import android.view.View;

class CustomerCenterDismissListener implements View.OnClickListener {
    final CustomerCenterActivity activity;

    CustomerCenterDismissListener(CustomerCenterActivity customerCenterActivity) {
        this.activity = customerCenterActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.exitDialog.dismiss();
    }
}
