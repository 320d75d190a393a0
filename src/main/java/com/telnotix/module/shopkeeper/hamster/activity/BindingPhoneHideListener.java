/*
 * Click handler that hides the binding activity's dialog by dismissing it, leaving the activity
 * open with its input unchanged.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

//隐藏对话框
class BindingPhoneHideListener implements View.OnClickListener{
    final SK_BindingPhoneActivity activity;

    BindingPhoneHideListener(SK_BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
