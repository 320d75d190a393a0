/*
 * Click handler that dismisses the customer center's exitDialog and then calls userApi.signOut(),
 * so confirming here signs the user out.
 */
package com.telnotix.module.usercenter;

import android.view.View;

class CustomerCenterRefreshListener implements View.OnClickListener {
    final CustomerCenterActivity activity;

    CustomerCenterRefreshListener(CustomerCenterActivity customerCenterActivity) {
        this.activity = customerCenterActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.exitDialog.dismiss();
        this.activity.userApi.signOut();
    }
}
