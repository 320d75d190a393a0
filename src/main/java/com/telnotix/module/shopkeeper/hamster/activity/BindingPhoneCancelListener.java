/*
 * Click handler that only dismisses the binding activity's shared dialog field, leaving the input
 * and the activity itself running.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

//取消
class BindingPhoneCancelListener implements View.OnClickListener{
    final SK_BindingPhoneActivity activity;

    BindingPhoneCancelListener(SK_BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
