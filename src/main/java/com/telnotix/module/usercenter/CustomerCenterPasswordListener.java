/*
 * Click handler in the customer center that opens ChangePasswordActivity from the sign package,
 * using the stored CustomerCenterActivity as the Intent's context.
 */
package com.telnotix.module.usercenter;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.sign.ChangePasswordActivity;

class CustomerCenterPasswordListener implements View.OnClickListener {
    final CustomerCenterActivity activity;

    CustomerCenterPasswordListener(CustomerCenterActivity customerCenterActivity) {
        this.activity = customerCenterActivity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.startActivity(new Intent(this.activity, ChangePasswordActivity.class));
    }
}
