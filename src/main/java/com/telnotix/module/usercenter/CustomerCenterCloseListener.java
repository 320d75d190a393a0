/*
 * Click handler that closes the customer center by calling finish() on the CustomerCenterActivity
 * it was built with.
 */
package com.telnotix.module.usercenter;

import android.view.View;

class CustomerCenterCloseListener implements View.OnClickListener {
    final CustomerCenterActivity activity;

    CustomerCenterCloseListener(CustomerCenterActivity customerCenterActivity) {
        this.activity = customerCenterActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
