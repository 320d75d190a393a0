/*
 * Click handler that closes the change-password screen by finishing SK_ChangePasswordActivity;
 * nothing entered is submitted.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

//修改密码
class ChangePasswordCloseListener implements View.OnClickListener{
    final SK_ChangePasswordActivity activity;

    ChangePasswordCloseListener(SK_ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
